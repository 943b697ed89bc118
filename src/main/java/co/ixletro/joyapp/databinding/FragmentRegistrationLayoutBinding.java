/*
 * Gives typed access to the registration screen's views and holds a RegistrationModel as the bound
 * view model. The views are the name, email and password inputs, two separators, a loading submit
 * button, a sign-in button and two text views. The model is written only through the abstract
 * setViewModel and read through getViewModel. The inflate and bind overloads all resolve the
 * concrete binding through R.layout.fragment_registration_layout.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.RegistrationModel;
import co.ixletro.joyapp.views.JoyLoadingButton;
import co.ixletro.views.JoyButton;
import co.ixletro.views.JoyEditText;
import co.ixletro.views.JoyTextView;

public abstract class FragmentRegistrationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final JoyLoadingButton btnSubmit;

  @NonNull
  public final View emailSeparator;

  @NonNull
  public final JoyTextView forgotPasswordLink;

  @NonNull
  public final JoyButton googleSignInButton;

  @NonNull
  public final JoyEditText inputEmail;

  @NonNull
  public final JoyEditText inputName;

  @NonNull
  public final JoyEditText inputPassword;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final JoyTextView requiresOauth;

  /**
   * A LinearLayout field passed in like any other view; the parent constructor receives the
   * binding's root separately as _root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Null until setViewModel is called; getViewModel returns it as it stands.
   */
  @Bindable
  protected RegistrationModel mViewModel;

  /**
   * Views arrive ordered by field name, matching the field list. Several arguments share
   * JoyEditText or View types, so a swapped pair would compile but bind the wrong view.
   */
  protected FragmentRegistrationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyLoadingButton btnSubmit, View emailSeparator,
      JoyTextView forgotPasswordLink, JoyButton googleSignInButton, JoyEditText inputEmail,
      JoyEditText inputName, JoyEditText inputPassword, View nameSeparator,
      JoyTextView requiresOauth, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.emailSeparator = emailSeparator;
    this.forgotPasswordLink = forgotPasswordLink;
    this.googleSignInButton = googleSignInButton;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPassword = inputPassword;
    this.nameSeparator = nameSeparator;
    this.requiresOauth = requiresOauth;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract, so mViewModel changes only through a subclass's implementation.
   */
  public abstract void setViewModel(@Nullable RegistrationModel viewModel);

  @Nullable
  public RegistrationModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingUtil component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the registration layout; with attachToRoot true the tree is added to root.
    return ViewDataBinding.<FragmentRegistrationLayoutBinding>inflateInternal(inflater, R.layout.fragment_registration_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view without parent layout params.
    return ViewDataBinding.<FragmentRegistrationLayoutBinding>inflateInternal(inflater, R.layout.fragment_registration_layout, null, false, component);
  }

  public static FragmentRegistrationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from fragment_registration_layout, since the binding
    // is resolved from that layout id.
    return (FragmentRegistrationLayoutBinding)bind(component, view, R.layout.fragment_registration_layout);
  }
}
