/*
 * Exposes the one view of the album list layout, an EpoxyIsolatedRecyclerView, as a public final
 * field. The static factories hand R.layout.fragment_album_list to ViewDataBinding, which either
 * inflates it or attaches to a copy that is already inflated, and returns a concrete subclass.
 * That subclass's constructor passes the view to this constructor for storing. The overloads
 * without a component parameter fetch DataBindingUtil's default component and forward to the
 * deprecated overloads that take it.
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
import co.ixletro.joyapp.views.EpoxyIsolatedRecyclerView;

public abstract class FragmentAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyIsolatedRecyclerView recyclerView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass will
   * track.
   */
  protected FragmentAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyIsolatedRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * root supplies layout params for the inflated tree; the tree is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated root, so the type argument must match
    // the layout id given.
    return ViewDataBinding.<FragmentAlbumListBinding>inflateInternal(inflater, R.layout.fragment_album_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the returned root to a
   * container.
   */
  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumListBinding>inflateInternal(inflater, R.layout.fragment_album_list, null, false, component);
  }

  /**
   * Binds existing views. The view is expected to be the root of an inflated fragment_album_list
   * layout.
   */
  public static FragmentAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAlbumListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class from the layout id, and this cast depends on that id
    // belonging to this class.
    return (FragmentAlbumListBinding)bind(component, view, R.layout.fragment_album_list);
  }
}
