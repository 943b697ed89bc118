/*
 * Gives typed access to the views of the bottom_sheet_instants layout: the sheet container, a
 * shadow view, a title, a RecyclerView and its RecyclerViewPageIndicator. The static inflate
 * methods create the tree from that layout and bind it, and bind wraps a tree already inflated.
 * Each path ends in the data binding library, which builds BottomSheetInstantsBindingImpl and
 * passes the located views to the protected constructor. The binding declares no variables, so it
 * only exposes views.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.RecyclerViewPageIndicator;

public abstract class BottomSheetInstantsBinding extends ViewDataBinding {
  /**
   * bottomSheet is the layout's top view, the same object the binding's getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewPageIndicator recyclerViewPageIndicator;

  /**
   * shadow is typed as a plain View, so only base View methods are available on it.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView textTitle;

  /**
   * Called only by the subclass once each view is found; the views are stored as given.
   */
  protected BottomSheetInstantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheet, RecyclerView recyclerView,
      RecyclerViewPageIndicator recyclerViewPageIndicator, View shadow, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.recyclerView = recyclerView;
    this.recyclerViewPageIndicator = recyclerViewPageIndicator;
    this.shadow = shadow;
    this.textTitle = textTitle;
  }

  @NonNull
  public static BottomSheetInstantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot false, root still supplies layout parameters
    // but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead,
   * passing <code>null</code> for the <code>bindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static BottomSheetInstantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BottomSheetInstantsBinding>inflateInternal(inflater, R.layout.bottom_sheet_instants, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BottomSheetInstantsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so layout_ attributes on the top view wait until the caller places
    // it in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead,
   * passing <code>null</code> for the <code>bindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static BottomSheetInstantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BottomSheetInstantsBinding>inflateInternal(inflater, R.layout.bottom_sheet_instants, null, false, bindingComponent);
  }

  @NonNull
  public static BottomSheetInstantsBinding bind(@NonNull View view) {
    // view has to be the top view of an inflated bottom_sheet_instants.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead,
   * passing <code>null</code> for the <code>bindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static BottomSheetInstantsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BottomSheetInstantsBinding)bind(bindingComponent, view, R.layout.bottom_sheet_instants);
  }
}
