/*
 * Gives typed access to the dialog_confirmation_layout views (title, message, positive and
 * negative buttons, and the LinearLayout holding them) plus one bindable variable, a
 * JoyAppDialogHelper.DialogModel. Callers inflate or bind through the static methods, then call
 * setModel. The subclass stores the model in mModel and schedules a rebind that copies its text,
 * colours and visibility onto the views. getModel reads back whatever was last set.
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
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.views.JoyButton;
import co.ixletro.views.JoyTextView;

public abstract class DialogConfirmationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final JoyButton joyAlertButtonNegative;

  @NonNull
  public final JoyButton joyAlertButtonPositive;

  @NonNull
  public final LinearLayout joyAlertDialog;

  @NonNull
  public final JoyTextView joyAlertMessage;

  @NonNull
  public final JoyTextView joyAlertTitle;

  @Bindable
  protected JoyAppDialogHelper.DialogModel mModel;

  protected DialogConfirmationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyButton joyAlertButtonNegative, JoyButton joyAlertButtonPositive,
      LinearLayout joyAlertDialog, JoyTextView joyAlertMessage, JoyTextView joyAlertTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joyAlertButtonNegative = joyAlertButtonNegative;
    this.joyAlertButtonPositive = joyAlertButtonPositive;
    this.joyAlertDialog = joyAlertDialog;
    this.joyAlertMessage = joyAlertMessage;
    this.joyAlertTitle = joyAlertTitle;
  }

  /**
   * Implementations store the model and schedule the views to refresh; null is allowed and leaves
   * the texts null and every colour value 0.
   */
  public abstract void setModel(@Nullable JoyAppDialogHelper.DialogModel model);

  @Nullable
  public JoyAppDialogHelper.DialogModel getModel() {
    // Null until setModel runs with a model.
    return mModel;
  }

  @NonNull
  public static DialogConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead,
   * passing <code>null</code> for the <code>bindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static DialogConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogConfirmationLayoutBinding>inflateInternal(inflater, R.layout.dialog_confirmation_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog's top view gets its layout_ attributes only when it
    // is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead,
   * passing <code>null</code> for the <code>bindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static DialogConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogConfirmationLayoutBinding>inflateInternal(inflater, R.layout.dialog_confirmation_layout, null, false, bindingComponent);
  }

  @NonNull
  public static DialogConfirmationLayoutBinding bind(@NonNull View view) {
    // view must be the top view of an inflated dialog_confirmation_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead,
   * passing <code>null</code> for the <code>bindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static DialogConfirmationLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogConfirmationLayoutBinding)bind(bindingComponent, view, R.layout.dialog_confirmation_layout);
  }
}
