/*
 * Gives typed access to the four views of the fragment_video_page layout: the root frame, a play
 * control button, an aspect-ratio texture view and an aspect-ratio thumbnail image. The inflate
 * overloads inflate the layout through inflateInternal; the bind overloads wrap an existing view.
 * Either way, the generated subclass fills the final fields once. pageRoot is the layout's root,
 * so it is the same view as getRoot().
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.AspectRatioImageView;
import co.ixletro.views.AspectRatioTextureView;

public abstract class FragmentVideoPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout pageRoot;

  @NonNull
  public final AppCompatImageButton playControlButton;

  @NonNull
  public final AspectRatioTextureView textureView;

  @NonNull
  public final AspectRatioImageView thumbnail;

  /**
   * The fields are set once from the generated subclass's arguments, given in this order with 0
   * observed fields.
   */
  protected FragmentVideoPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout pageRoot, AppCompatImageButton playControlButton,
      AspectRatioTextureView textureView, AspectRatioImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageRoot = pageRoot;
    this.playControlButton = playControlButton;
    this.textureView = textureView;
    this.thumbnail = thumbnail;
  }

  /**
   * When attachToRoot is true the page root is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoPageBinding>inflateInternal(inflater, R.layout.fragment_video_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must place the returned root view.
   */
  @NonNull
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoPageBinding>inflateInternal(inflater, R.layout.fragment_video_page, null, false, component);
  }

  public static FragmentVideoPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited lookup keyed on fragment_video_page and casts the result to this type.
    return (FragmentVideoPageBinding)bind(component, view, R.layout.fragment_video_page);
  }
}
