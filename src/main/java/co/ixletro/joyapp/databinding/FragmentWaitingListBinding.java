/*
 * Holds references to the title, email, two message texts, divider and logout button of the
 * fragment_waiting_list layout. It provides static factories that inflate that layout or wrap an
 * already inflated view of it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and each bind overload ends in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given. A subclass
 * locates the six views and passes them to the protected constructor.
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
import co.ixletro.views.JoyButton;
import co.ixletro.views.JoyTextView;

public abstract class FragmentWaitingListBinding extends ViewDataBinding {
  @NonNull
  public final JoyButton buttonLogout;

  @NonNull
  public final JoyTextView textAboveMessage;

  @NonNull
  public final JoyTextView textBelowMessage;

  @NonNull
  public final JoyTextView textEmail;

  @NonNull
  public final JoyTextView textTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the views once in final fields. viewDivider is typed as a plain View, so callers get
   * only View methods from it.
   */
  protected FragmentWaitingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JoyButton buttonLogout, JoyTextView textAboveMessage, JoyTextView textBelowMessage,
      JoyTextView textEmail, JoyTextView textTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogout = buttonLogout;
    this.textAboveMessage = textAboveMessage;
    this.textBelowMessage = textBelowMessage;
    this.textEmail = textEmail;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static FragmentWaitingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only sizes the inflated view through its layout parameters,
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentWaitingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWaitingListBinding>inflateInternal(inflater, R.layout.fragment_waiting_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWaitingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentWaitingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root view comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentWaitingListBinding>inflateInternal(inflater, R.layout.fragment_waiting_list, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentWaitingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentWaitingListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id decides which binding class the runtime builds for the view.
    return (FragmentWaitingListBinding)bind(bindingComponent, view, R.layout.fragment_waiting_list);
  }
}
