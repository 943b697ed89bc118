/*
 * Gives typed access to the three views of the instant_album_list layout: a RecyclerView, a
 * RecyclerViewPageIndicator and a title TextView. It creates that access either by inflating the
 * layout or by binding to a view already inflated from it. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.instant_album_list, and every bind path ends in
 * ViewDataBinding.bind with the same layout id. The shorter overloads only fill in the default
 * component from DataBindingUtil. The concrete subclass finds the views and passes them to the
 * constructor.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.RecyclerViewPageIndicator;

public abstract class InstantAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewPageIndicator recyclerViewPageIndicator;

  @NonNull
  public final TextView textTitle;

  /**
   * Receives views already located in the layout; _localFieldCount is the number of observed-field
   * slots the subclass tracks, and it is passed on to ViewDataBinding.
   */
  protected InstantAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerViewPageIndicator recyclerViewPageIndicator,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewPageIndicator = recyclerViewPageIndicator;
    this.textTitle = textTitle;
  }

  /**
   * With attachToRoot true the new layout is added to root; with false, root only supplies layout
   * parameters and the caller attaches the view later.
   */
  @NonNull
  public static InstantAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static InstantAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InstantAlbumListBinding>inflateInternal(inflater, R.layout.instant_album_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static InstantAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static InstantAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InstantAlbumListBinding>inflateInternal(inflater, R.layout.instant_album_list, null, false, component);
  }

  /**
   * The view must be the root of an instant_album_list layout, because the layout id passed to
   * bind must match it; the result is cast to this type.
   */
  @NonNull
  public static InstantAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static InstantAlbumListBinding bind(@NonNull View view, @Nullable Object component) {
    return (InstantAlbumListBinding)bind(component, view, R.layout.instant_album_list);
  }
}
