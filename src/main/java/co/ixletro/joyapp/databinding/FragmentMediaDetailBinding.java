/*
 * Declares the fields of the fragment_media_detail binding: a title, back and menu buttons, a
 * ViewPager2, likes and comments texts in an info section, the comment input, and the compact
 * playback controls. The playback controls come from an included layout and are exposed as their
 * own binding rather than as a view. The static inflate and bind methods create the binding from
 * the layout or attach it to a view already inflated from it; the overloads without a component
 * use the default one.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.ixletro.joyapp.views.CommentInputView;
import co.ixletro.views.JoyTextView;

public abstract class FragmentMediaDetailBinding extends ViewDataBinding {
  @NonNull
  public final JoyTextView albumTitle;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final CommentInputView commentSheet;

  @NonNull
  public final JoyTextView commentsInfo;

  /**
   * A nested binding for the included exo_playback_compact_control_view layout, through which its
   * views are reached. The subclass keeps it invalidated, executed and given the same lifecycle
   * owner together with this binding.
   */
  @NonNull
  public final ExoPlaybackCompactControlViewBinding compactPlaybackControls;

  @NonNull
  public final LinearLayout infoSection;

  @NonNull
  public final JoyTextView likesInfo;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each argument is stored in the field of the same name, so subclasses must pass them in this
   * order.
   */
  protected FragmentMediaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JoyTextView albumTitle, AppCompatImageButton buttonBack, CommentInputView commentSheet,
      JoyTextView commentsInfo, ExoPlaybackCompactControlViewBinding compactPlaybackControls,
      LinearLayout infoSection, JoyTextView likesInfo, AppCompatImageButton menuButton,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumTitle = albumTitle;
    this.buttonBack = buttonBack;
    this.commentSheet = commentSheet;
    this.commentsInfo = commentsInfo;
    this.compactPlaybackControls = compactPlaybackControls;
    this.infoSection = infoSection;
    this.likesInfo = likesInfo;
    this.menuButton = menuButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes on the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_media_detail, building the nested playback binding along with it, and
    // attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMediaDetailBinding>inflateInternal(inflater, co.ixletro.joyapp.R.layout.fragment_media_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}}.
   */
  @Deprecated
  @NonNull
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root.
    return ViewDataBinding.<FragmentMediaDetailBinding>inflateInternal(inflater, co.ixletro.joyapp.R.layout.fragment_media_detail, null, false, component);
  }

  @NonNull
  public static FragmentMediaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FragmentMediaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_media_detail and casts the result to this type.
    return (FragmentMediaDetailBinding)bind(component, view, co.ixletro.joyapp.R.layout.fragment_media_detail);
  }
}
