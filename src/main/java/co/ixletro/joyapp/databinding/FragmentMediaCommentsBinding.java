/*
 * Holds the four views with ids in the fragment_media_comments layout: a title, a back button, the
 * comment input and an Epoxy list. There are no bindable variables. The static inflate and bind
 * methods create the binding or attach it to an existing view; the overloads without a component
 * fill in the default one and call the deprecated overloads, which do the work.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.views.CommentInputView;
import co.ixletro.views.JoyTextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class FragmentMediaCommentsBinding extends ViewDataBinding {
  @NonNull
  public final JoyTextView albumTitle;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final CommentInputView commentSheet;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Fields are assigned in parameter order, which callers must match; that order need not follow
   * the layout.
   */
  protected FragmentMediaCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JoyTextView albumTitle, AppCompatImageButton buttonBack, CommentInputView commentSheet,
      EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumTitle = albumTitle;
    this.buttonBack = buttonBack;
    this.commentSheet = commentSheet;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMediaCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root is required here although the delegate accepts
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentMediaCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_media_comments and builds its binding; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<FragmentMediaCommentsBinding>inflateInternal(inflater, co.ixletro.joyapp.R.layout.fragment_media_comments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}}.
   */
  @Deprecated
  @NonNull
  public static FragmentMediaCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the binding's root view to a container.
    return ViewDataBinding.<FragmentMediaCommentsBinding>inflateInternal(inflater, co.ixletro.joyapp.R.layout.fragment_media_comments, null, false, component);
  }

  @NonNull
  public static FragmentMediaCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FragmentMediaCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from fragment_media_comments and casts it to
    // this type.
    return (FragmentMediaCommentsBinding)bind(component, view, co.ixletro.joyapp.R.layout.fragment_media_comments);
  }
}
