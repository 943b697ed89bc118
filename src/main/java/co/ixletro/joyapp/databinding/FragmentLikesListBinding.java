/*
 * Gives typed access to the fragment_likes_list layout: a JoyTextView named likesCount and an
 * EpoxyRecyclerView from the Epoxy library. Callers obtain an instance through the static inflate
 * or bind factories, which pass the layout id to ViewDataBinding. The shorter factories supply
 * DataBindingUtil.getDefaultComponent() and defer to deprecated overloads that take the component
 * as an Object.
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
import co.ixletro.views.JoyTextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class FragmentLikesListBinding extends ViewDataBinding {
  @NonNull
  public final JoyTextView likesCount;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Subclasses pass the two views in the order likesCount, recyclerView, matching the mapped slots
   * 1 and 2.
   */
  protected FragmentLikesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JoyTextView likesCount, EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likesCount = likesCount;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLikesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which the four-argument overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   *
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentLikesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentLikesListBinding>inflateInternal(inflater, R.layout.fragment_likes_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLikesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentLikesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentLikesListBinding>inflateInternal(inflater, R.layout.fragment_likes_list, null, false, component);
  }

  public static FragmentLikesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentLikesListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the layout id tells the mapper which implementation to
    // build, and the cast assumes it is this type.
    return (FragmentLikesListBinding)bind(component, view, R.layout.fragment_likes_list);
  }
}
