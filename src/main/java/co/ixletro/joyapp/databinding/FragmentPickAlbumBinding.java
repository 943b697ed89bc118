/*
 * Gives typed access to the two views of the fragment_pick_album layout, a search field and a
 * RecyclerView, and supplies static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_pick_album. The bind overloads go through
 * ViewDataBinding.bind with the same layout id. In both cases the concrete binding that comes back
 * is picked by the data binding library from that id.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyEditText;

public abstract class FragmentPickAlbumBinding extends ViewDataBinding {
  @NonNull
  public final JoyEditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The concrete subclass calls this once it has located the views in the inflated tree; both
   * references are final, so they stay fixed for the life of the binding.
   */
  protected FragmentPickAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JoyEditText editSearch, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPickAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last set on DataBindingUtil as the default, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPickAlbumBinding>inflateInternal(inflater, R.layout.fragment_pick_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view comes back detached and
    // gets no layout params from a parent.
    return ViewDataBinding.<FragmentPickAlbumBinding>inflateInternal(inflater, R.layout.fragment_pick_album, null, false, component);
  }

  public static FragmentPickAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_pick_album, because the binding class
    // is resolved from this layout id.
    return (FragmentPickAlbumBinding)bind(component, view, R.layout.fragment_pick_album);
  }
}
