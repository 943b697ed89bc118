/*
 * Gives typed access to the list_item_account_email row: two JoyTextViews, for the email and the
 * primary marker, and a divider View. Callers get it by inflating the layout or by wrapping a view
 * already inflated from it. Inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.list_item_account_email, and bind overloads reach ViewDataBinding.bind with that id.
 * The shorter forms only fill in DataBindingUtil's default component, and the subclass locates the
 * three views and passes them to the constructor.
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
import co.ixletro.views.JoyTextView;

public abstract class ListItemAccountEmailBinding extends ViewDataBinding {
  @NonNull
  public final JoyTextView textEmail;

  @NonNull
  public final JoyTextView textPrimary;

  @NonNull
  public final View viewDivider;

  /**
   * Takes the located views; _localFieldCount is forwarded to ViewDataBinding as the number of
   * observed-field slots.
   */
  protected ListItemAccountEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JoyTextView textEmail, JoyTextView textPrimary, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textEmail = textEmail;
    this.textPrimary = textPrimary;
    this.viewDivider = viewDivider;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters and the caller attaches the row later.
   */
  @NonNull
  public static ListItemAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListItemAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAccountEmailBinding>inflateInternal(inflater, R.layout.list_item_account_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached and gets no container layout parameters.
   */
  @NonNull
  public static ListItemAccountEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListItemAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAccountEmailBinding>inflateInternal(inflater, R.layout.list_item_account_email, null, false, component);
  }

  /**
   * The view must be the root of a list_item_account_email layout; the result is cast to this
   * type.
   */
  @NonNull
  public static ListItemAccountEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ListItemAccountEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemAccountEmailBinding)bind(component, view, R.layout.list_item_account_email);
  }
}
