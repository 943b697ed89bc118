/*
 * Gives typed access to the single ExoPlayer PlayerView in the fragment_video_player_fullscreen
 * layout and creates itself from that layout. The inflate overloads inflate through
 * inflateInternal; the bind overloads wrap an already inflated view. Both return the generated
 * subclass, which sets videoView once. The root layout has no field and is reached through
 * getRoot().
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

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FragmentVideoPlayerFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView videoView;

  /**
   * Set once from the generated subclass, which passes 0 observed fields.
   */
  protected FragmentVideoPlayerFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentVideoPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoPlayerFullscreenBinding>inflateInternal(inflater, R.layout.fragment_video_player_fullscreen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must place the returned root view.
   */
  @NonNull
  public static FragmentVideoPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoPlayerFullscreenBinding>inflateInternal(inflater, R.layout.fragment_video_player_fullscreen, null, false, component);
  }

  public static FragmentVideoPlayerFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPlayerFullscreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding through the layout id and casts it to this type.
    return (FragmentVideoPlayerFullscreenBinding)bind(component, view, R.layout.fragment_video_player_fullscreen);
  }
}
