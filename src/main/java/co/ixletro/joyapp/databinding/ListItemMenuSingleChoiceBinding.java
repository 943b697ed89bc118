/*
 * Declares the binding for a single-choice menu row, which has one option text view and a bindable
 * MenuItem. Static factories inflate or attach list_item_menu_single_choice and return the
 * generated subclass.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.MenuItem;
import co.ixletro.views.JoyTextView;

public abstract class ListItemMenuSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final JoyTextView textOption;

  /**
   * Holds the last item passed to setItem; the subclass writes it and getItem returns it as is.
   */
  @Bindable
  protected MenuItem mItem;

  protected ListItemMenuSingleChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyTextView textOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOption = textOption;
  }

  /**
   * The implementation stores the item and schedules a rebind of the text and its color.
   */
  public abstract void setItem(@Nullable MenuItem item);

  @Nullable
  public MenuItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemMenuSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true the row is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMenuSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemMenuSingleChoiceBinding>inflateInternal(inflater, R.layout.list_item_menu_single_choice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemMenuSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMenuSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<ListItemMenuSingleChoiceBinding>inflateInternal(inflater, R.layout.list_item_menu_single_choice, null, false, bindingComponent);
  }

  public static ListItemMenuSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMenuSingleChoiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout; the cast relies on the layout mapping to
    // this binding type.
    return (ListItemMenuSingleChoiceBinding)bind(bindingComponent, view, R.layout.list_item_menu_single_choice);
  }
}
