/*
 * Exposes the views of the group-name edit layout as typed fields, including the name field and a
 * bottom toolbar, with no bound variables. The inflate overloads build the view tree, and bind
 * wraps a view already inflated from this layout. Overloads lacking a component argument forward
 * with DataBindingUtil.getDefaultComponent().
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyBottomToolbar;
import co.ixletro.views.JoyEditText;
import co.ixletro.views.JoyTextView;

public abstract class FragmentEditGroupNameBinding extends ViewDataBinding {
  @NonNull
  public final JoyBottomToolbar bottomToolbar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final JoyEditText editGroupName;

  @NonNull
  public final RelativeLayout fakeToolbar;

  @NonNull
  public final JoyTextView textTitle;

  /**
   * The subclass passes views it has already found in the layout, and zero for _localFieldCount
   * because nothing is observed.
   */
  protected FragmentEditGroupNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyBottomToolbar bottomToolbar, ImageView close,
      JoyEditText editGroupName, RelativeLayout fakeToolbar, JoyTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.close = close;
    this.editGroupName = editGroupName;
    this.fakeToolbar = fakeToolbar;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; when attachToRoot is false, root only supplies layout parameters and
    // the caller must add the binding's root view to a parent itself.
    return ViewDataBinding.<FragmentEditGroupNameBinding>inflateInternal(inflater, R.layout.fragment_edit_group_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view tree is created detached and
    // without parent layout parameters.
    return ViewDataBinding.<FragmentEditGroupNameBinding>inflateInternal(inflater, R.layout.fragment_edit_group_name, null, false, component);
  }

  public static FragmentEditGroupNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditGroupNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout instead of inflating one, and casts the result to
    // this type.
    return (FragmentEditGroupNameBinding)bind(component, view, R.layout.fragment_edit_group_name);
  }
}
