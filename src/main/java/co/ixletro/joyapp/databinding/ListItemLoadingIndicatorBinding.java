/*
 * Wraps the list_item_loading_indicator layout, whose one exposed view is a ProgressBar. The
 * inflate and bind overloads all reach the library with R.layout.list_item_loading_indicator. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public abstract class ListItemLoadingIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingAnimationView;

  /**
   * Stores the ProgressBar passed in by the subclass, which looks it up in the inflated tree.
   */
  protected ListItemLoadingIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimationView = loadingAnimationView;
  }

  /**
   * attachToRoot decides whether the inflated row is added to root or only takes its layout
   * params.
   */
  @NonNull
  public static ListItemLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with this layout's id and returns the binding it produces.
   */
  @NonNull
  @Deprecated
  public static ListItemLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemLoadingIndicatorBinding>inflateInternal(inflater, R.layout.list_item_loading_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, leaving the row detached and without parent layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ListItemLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemLoadingIndicatorBinding>inflateInternal(inflater, R.layout.list_item_loading_indicator, null, false, component);
  }

  @NonNull
  public static ListItemLoadingIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout. The cast fails unless the view is that layout's root.
   */
  @NonNull
  @Deprecated
  public static ListItemLoadingIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemLoadingIndicatorBinding)bind(component, view, R.layout.list_item_loading_indicator);
  }
}
