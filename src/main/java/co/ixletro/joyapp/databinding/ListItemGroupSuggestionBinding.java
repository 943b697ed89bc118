/*
 * Gives typed access to the views of the list_item_group_suggestion row: an avatar frame, a
 * circular avatar image, a checkmark image and three JoyTextViews. Every inflate and bind overload
 * ends in the library's inflateInternal or bind call with R.layout.list_item_group_suggestion. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views it is given, and ListItemGroupSuggestionBindingImpl is the
 * subclass that finds them in the inflated tree.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyImageView;
import co.ixletro.views.JoyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemGroupSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerAvatar;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final JoyImageView imageCheckmark;

  @NonNull
  public final JoyTextView textEmail;

  @NonNull
  public final JoyTextView textName;

  @NonNull
  public final JoyTextView textUserInitial;

  /**
   * Each view is stored exactly as passed, so all six must come from one inflated copy of this
   * layout. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ListItemGroupSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerAvatar, CircleImageView imageAvatar, JoyImageView imageCheckmark,
      JoyTextView textEmail, JoyTextView textName, JoyTextView textUserInitial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAvatar = containerAvatar;
    this.imageAvatar = imageAvatar;
    this.imageCheckmark = imageCheckmark;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textUserInitial = textUserInitial;
  }

  /**
   * With attachToRoot true the new row is added to root. With false, root only supplies the layout
   * params and the row is left detached.
   */
  @NonNull
  public static ListItemGroupSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands this row's layout id to inflateInternal, which inflates the layout and returns the
   * binding object the library creates for it.
   */
  @NonNull
  @Deprecated
  public static ListItemGroupSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGroupSuggestionBinding>inflateInternal(inflater, R.layout.list_item_group_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGroupSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the row is inflated with no layout params from a parent
   * until a caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static ListItemGroupSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemGroupSuggestionBinding>inflateInternal(inflater, R.layout.list_item_group_suggestion, null, false, component);
  }

  @NonNull
  public static ListItemGroupSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that already exists instead of inflating a new one. The result is cast to this
   * type, so the view must be the root of list_item_group_suggestion.
   */
  @NonNull
  @Deprecated
  public static ListItemGroupSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemGroupSuggestionBinding)bind(component, view, R.layout.list_item_group_suggestion);
  }
}
