/*
 * Gives typed access to the list_item_add_member_button_layout views: a JoyImageView add button, a
 * RelativeLayout avatar container and a JoyTextView for the user initial. Callers get it by
 * inflating the layout or by wrapping a view already inflated from it. Inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind, both with
 * R.layout.list_item_add_member_button_layout. The shorter overloads only fill in
 * DataBindingUtil's default component. The subclass finds the views and passes them to the
 * constructor, where containerAvatar is the layout's root.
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
import co.ixletro.joyapp.views.JoyImageView;
import co.ixletro.views.JoyTextView;

public abstract class ListItemAddMemberButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final JoyImageView addButton;

  @NonNull
  public final RelativeLayout containerAvatar;

  @NonNull
  public final JoyTextView textUserInitial;

  /**
   * Takes the located views; _localFieldCount is forwarded to ViewDataBinding as the number of
   * observed-field slots.
   */
  protected ListItemAddMemberButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyImageView addButton, RelativeLayout containerAvatar,
      JoyTextView textUserInitial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.containerAvatar = containerAvatar;
    this.textUserInitial = textUserInitial;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters and the caller attaches it.
   */
  @NonNull
  public static ListItemAddMemberButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListItemAddMemberButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAddMemberButtonLayoutBinding>inflateInternal(inflater, R.layout.list_item_add_member_button_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container layout parameters.
   */
  @NonNull
  public static ListItemAddMemberButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListItemAddMemberButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAddMemberButtonLayoutBinding>inflateInternal(inflater, R.layout.list_item_add_member_button_layout, null, false, component);
  }

  /**
   * The view must be the root of a list_item_add_member_button_layout; the result is cast to this
   * type.
   */
  @NonNull
  public static ListItemAddMemberButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ListItemAddMemberButtonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemAddMemberButtonLayoutBinding)bind(component, view, R.layout.list_item_add_member_button_layout);
  }
}
