/*
 * Gives typed access to the views of the account email layout: two text views, a switch, a
 * container and a label. The inflate and bind factories resolve R.layout.fragment_account_email
 * through ViewDataBinding, which returns the concrete subclass. The constructor stores each view
 * it is handed in a public final field. Overloads without a component parameter fetch
 * DataBindingUtil's default component and forward to the deprecated forms.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoySwitch;
import co.ixletro.views.JoyTextView;

public abstract class FragmentAccountEmailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutRemoveEmail;

  @NonNull
  public final JoySwitch switchPrimaryEmail;

  @NonNull
  public final JoyTextView textEmail;

  @NonNull
  public final JoyTextView textHint;

  @NonNull
  public final JoyTextView textLabelRemoveEmail;

  /**
   * Parameter order must match the subclass's casts from its binding array; a swapped pair would
   * throw a ClassCastException or bind the wrong view.
   */
  protected FragmentAccountEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutRemoveEmail, JoySwitch switchPrimaryEmail,
      JoyTextView textEmail, JoyTextView textHint, JoyTextView textLabelRemoveEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRemoveEmail = layoutRemoveEmail;
    this.switchPrimaryEmail = switchPrimaryEmail;
    this.textEmail = textEmail;
    this.textHint = textHint;
    this.textLabelRemoveEmail = textLabelRemoveEmail;
  }

  /**
   * root supplies layout params; the tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountEmailBinding>inflateInternal(inflater, R.layout.fragment_account_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root.
   */
  @NonNull
  public static FragmentAccountEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountEmailBinding>inflateInternal(inflater, R.layout.fragment_account_email, null, false, component);
  }

  /**
   * Expects the root of an fragment_account_email layout that is already inflated; no new views
   * are created.
   */
  public static FragmentAccountEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAccountEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountEmailBinding)bind(component, view, R.layout.fragment_account_email);
  }
}
