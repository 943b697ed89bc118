/*
 * Gives typed access to the views of the fragment_pick_group layout, a search field and a
 * RecyclerView, and supplies static inflate and bind entry points. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_pick_group. The bind overloads pass the
 * same id to ViewDataBinding.bind. The library uses that id to choose the concrete binding it
 * returns.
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

public abstract class FragmentPickGroupBinding extends ViewDataBinding {
  @NonNull
  public final JoyEditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The concrete subclass calls this with views taken from the inflated tree; the fields are
   * final, so they cannot be swapped later.
   */
  protected FragmentPickGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JoyEditText editSearch, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPickGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which may be null if the app never set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentPickGroupBinding>inflateInternal(inflater, R.layout.fragment_pick_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached and has no parent layout params.
    return ViewDataBinding.<FragmentPickGroupBinding>inflateInternal(inflater, R.layout.fragment_pick_group, null, false, component);
  }

  public static FragmentPickGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from fragment_pick_group, since the
    // binding is looked up by that layout id.
    return (FragmentPickGroupBinding)bind(component, view, R.layout.fragment_pick_group);
  }
}
