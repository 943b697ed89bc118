/*
 * Base binding type for the fragment_edit_account_field layout, exposing its single input field.
 * Its static factories either inflate the layout or attach to a view that is already inflated.
 * Each factory without a component argument forwards to the deprecated overload with
 * DataBindingUtil's default component. That overload calls ViewDataBinding's inflateInternal or
 * bind with this layout id and returns the binding typed as this class.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyEditText;

public abstract class FragmentEditAccountFieldBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; fragments reach the input view through it.
   */
  @NonNull
  public final JoyEditText inputField;

  protected FragmentEditAccountFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JoyEditText inputField) {
    // The local field count tells the base class how many observables it may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
  }

  @NonNull
  public static FragmentEditAccountFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAccountFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditAccountFieldBinding>inflateInternal(inflater, R.layout.fragment_edit_account_field, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditAccountFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAccountFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached, and the caller must place the binding's root
    // itself.
    return ViewDataBinding.<FragmentEditAccountFieldBinding>inflateInternal(inflater, R.layout.fragment_edit_account_field, null, false, component);
  }

  public static FragmentEditAccountFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditAccountFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the matching concrete binding for the given view.
    return (FragmentEditAccountFieldBinding)bind(component, view, R.layout.fragment_edit_account_field);
  }
}
