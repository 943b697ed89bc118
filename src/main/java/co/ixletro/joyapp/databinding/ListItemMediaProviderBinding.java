/*
 * Exposes the views of the list_item_media_provider row: two ImageViews, two JoyTextViews and a
 * plain View used as a divider. The inflate and bind overloads all pass
 * R.layout.list_item_media_provider to the library. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The subclass ListItemMediaProviderBindingImpl finds the
 * five views and hands them to the constructor.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

public abstract class ListItemMediaProviderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final JoyTextView textLabel;

  @NonNull
  public final JoyTextView textName;

  /**
   * Typed as a plain View, so callers get only the base View API on it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Stores the five views as given. They must all come from the same inflated row.
   */
  protected ListItemMediaProviderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView imageArrow, JoyTextView textLabel, JoyTextView textName,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.imageArrow = imageArrow;
    this.textLabel = textLabel;
    this.textName = textName;
    this.viewDivider = viewDivider;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is returned detached.
   */
  @NonNull
  public static ListItemMediaProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the row's layout id to inflateInternal and returns the binding the library builds for
   * it.
   */
  @NonNull
  @Deprecated
  public static ListItemMediaProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMediaProviderBinding>inflateInternal(inflater, R.layout.list_item_media_provider, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMediaProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no parent layout params are applied.
   */
  @NonNull
  @Deprecated
  public static ListItemMediaProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemMediaProviderBinding>inflateInternal(inflater, R.layout.list_item_media_provider, null, false, component);
  }

  @NonNull
  public static ListItemMediaProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already-inflated view. The cast to this type requires the view to be the root of
   * list_item_media_provider.
   */
  @NonNull
  @Deprecated
  public static ListItemMediaProviderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemMediaProviderBinding)bind(component, view, R.layout.list_item_media_provider);
  }
}
