/*
 * Wraps the list_item_menu_multi_choice row, which exposes a check image and an option
 * JoyTextView. It also holds two bindable values, a MenuItem and a PopupDialogConfig. The setters
 * are abstract, while the getters return the protected fields mItem and mConfig, so a getter shows
 * only what a subclass's setter has stored there. The inflate and bind overloads all pass
 * R.layout.list_item_menu_multi_choice to the library, with DataBindingUtil.getDefaultComponent()
 * filled in where no component is given.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.MenuItem;
import co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig;
import co.ixletro.views.JoyTextView;

public abstract class ListItemMenuMultiChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final JoyTextView textOption;

  @Bindable
  protected MenuItem mItem;

  @Bindable
  protected PopupDialogConfig mConfig;

  /**
   * Stores only the two views. mItem and mConfig start as null and are filled through the setters.
   */
  protected ListItemMenuMultiChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageCheck, JoyTextView textOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCheck = imageCheck;
    this.textOption = textOption;
  }

  /**
   * A null item is allowed by the annotation. What the row shows is decided in the subclass.
   */
  public abstract void setItem(@Nullable MenuItem item);

  @Nullable
  public MenuItem getItem() {
    return mItem;
  }

  public abstract void setConfig(@Nullable PopupDialogConfig config);

  @Nullable
  public PopupDialogConfig getConfig() {
    return mConfig;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is returned detached.
   */
  @NonNull
  public static ListItemMenuMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this row's layout id to inflateInternal and returns the binding the library creates.
   */
  @NonNull
  @Deprecated
  public static ListItemMenuMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMenuMultiChoiceBinding>inflateInternal(inflater, R.layout.list_item_menu_multi_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMenuMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the row has no parent layout params until it is added.
   */
  @NonNull
  @Deprecated
  public static ListItemMenuMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemMenuMultiChoiceBinding>inflateInternal(inflater, R.layout.list_item_menu_multi_choice, null, false, component);
  }

  @NonNull
  public static ListItemMenuMultiChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view. The cast requires that it be the root of list_item_menu_multi_choice.
   */
  @NonNull
  @Deprecated
  public static ListItemMenuMultiChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemMenuMultiChoiceBinding)bind(component, view, R.layout.list_item_menu_multi_choice);
  }
}
