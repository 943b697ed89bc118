/*
 * Gives typed access to the views of the bottom_sheet_comment_box layout: the avatar, the comment
 * text field and its background, the recording counter overlay, and the action, clear, play and
 * like buttons. The static inflate methods build the view tree from that layout and bind it, while
 * bind wraps a tree that already exists. Each path goes through the data binding library, which
 * creates BottomSheetCommentBoxBindingImpl and hands it the located views through the protected
 * constructor. No variables or setters are declared, so callers use this binding only to reach
 * views.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyAnimatedIconLikeButton;
import co.ixletro.joyapp.views.JoyTextViewProgress;
import co.ixletro.views.JoyEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BottomSheetCommentBoxBinding extends ViewDataBinding {
  /**
   * Every view field is final and written only by the constructor, so the references stay fixed
   * for the life of the binding.
   */
  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final FrameLayout commentBackground;

  @NonNull
  public final RelativeLayout commentBottomSheet;

  @NonNull
  public final JoyEditText commentEditText;

  @NonNull
  public final JoyAnimatedIconLikeButton likeButton;

  @NonNull
  public final CircleImageView loggedInUserAvatar;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final JoyTextViewProgress recordingCounterOverlay;

  /**
   * Only subclasses call this, after they have found each view; _localFieldCount tells the base
   * class how many observable fields it must watch.
   */
  protected BottomSheetCommentBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton actionButton, AppCompatImageButton clearButton,
      FrameLayout commentBackground, RelativeLayout commentBottomSheet,
      JoyEditText commentEditText, JoyAnimatedIconLikeButton likeButton,
      CircleImageView loggedInUserAvatar, AppCompatImageButton playButton,
      JoyTextViewProgress recordingCounterOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.clearButton = clearButton;
    this.commentBackground = commentBackground;
    this.commentBottomSheet = commentBottomSheet;
    this.commentEditText = commentEditText;
    this.likeButton = likeButton;
    this.loggedInUserAvatar = loggedInUserAvatar;
    this.playButton = playButton;
    this.recordingCounterOverlay = recordingCounterOverlay;
  }

  /**
   * Uses the default component from DataBindingUtil; root supplies layout parameters for the top
   * view and, when attachToRoot is true, also becomes its parent.
   */
  @NonNull
  public static BottomSheetCommentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead,
   * passing <code>null</code> for the <code>bindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static BottomSheetCommentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The library inflates the layout by id and returns the binding class registered for it; the
    // explicit type argument fixes the return type.
    return ViewDataBinding.<BottomSheetCommentBoxBinding>inflateInternal(inflater, R.layout.bottom_sheet_comment_box, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BottomSheetCommentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view's layout_ attributes take effect only once the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead,
   * passing <code>null</code> for the <code>bindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static BottomSheetCommentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BottomSheetCommentBoxBinding>inflateInternal(inflater, R.layout.bottom_sheet_comment_box, null, false, bindingComponent);
  }

  @NonNull
  public static BottomSheetCommentBoxBinding bind(@NonNull View view) {
    // Expects the top view of an already inflated bottom_sheet_comment_box, not a child inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead,
   * passing <code>null</code> for the <code>bindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static BottomSheetCommentBoxBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BottomSheetCommentBoxBinding)bind(bindingComponent, view, R.layout.bottom_sheet_comment_box);
  }
}
