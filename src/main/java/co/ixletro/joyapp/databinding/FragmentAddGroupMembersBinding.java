/*
 * Gives typed access to the views of the add-group-members layout: a close image, a title, a
 * search field inside a container, a scroll view and a RecyclerView, all under a toolbar-like
 * container. The static factories inflate R.layout.fragment_add_group_members, or bind a copy that
 * is already inflated, through ViewDataBinding. ViewDataBinding returns the concrete subclass,
 * whose constructor passes each view here to be stored in a public final field. The overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * overloads.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyEditText;
import co.ixletro.views.JoyTextView;

public abstract class FragmentAddGroupMembersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout containerSearch;

  @NonNull
  public final RelativeLayout fakeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final JoyEditText searchView;

  @NonNull
  public final JoyTextView textTitle;

  /**
   * The subclass casts array slots into these parameters in this exact order; reordering here
   * without reordering there gives ClassCastExceptions or mismatched fields.
   */
  protected FragmentAddGroupMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, RelativeLayout containerSearch,
      RelativeLayout fakeToolbar, RecyclerView recyclerView, ScrollView scrollView,
      JoyEditText searchView, JoyTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.containerSearch = containerSearch;
    this.fakeToolbar = fakeToolbar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.textTitle = textTitle;
  }

  /**
   * The tree takes root's layout params and is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentAddGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAddGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated root, so the type argument must match
    // this layout id.
    return ViewDataBinding.<FragmentAddGroupMembersBinding>inflateInternal(inflater, R.layout.fragment_add_group_members, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentAddGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAddGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGroupMembersBinding>inflateInternal(inflater, R.layout.fragment_add_group_members, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_add_group_members layout.
   */
  public static FragmentAddGroupMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAddGroupMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding class by layout id; the cast assumes that id maps to this
    // class.
    return (FragmentAddGroupMembersBinding)bind(component, view, R.layout.fragment_add_group_members);
  }
}
