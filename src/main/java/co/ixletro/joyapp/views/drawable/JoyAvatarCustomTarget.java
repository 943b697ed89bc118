/*
 * Glide target that puts a loaded bitmap into the avatar drawable already in the text view's first
 * compound slot, then sets that drawable again.
 */
package co.ixletro.joyapp.views.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import co.ixletro.joyapp.logging.Log;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class JoyAvatarCustomTarget extends CustomTarget<Bitmap> {

  private static final String TAG = "JoyAvatarCustomTarget";

  private AppCompatTextView mTargetTextView;

  /**
   * w and h go to CustomTarget as the size Glide requests the bitmap at.
   */
  public JoyAvatarCustomTarget(AppCompatTextView textView, int w, int h){
    super(w, h);
    mTargetTextView = textView;
  }


  @Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
    // Index 0 is the left slot; the cast throws if another Drawable type sits there.
    JoyAvatarDrawable imageDrawable = (JoyAvatarDrawable) mTargetTextView.getCompoundDrawables()[0];
    if (imageDrawable != null){
      imageDrawable.setCircular(true);
      imageDrawable.setBitmap(resource);
      // Setting it again with intrinsic bounds resizes the slot to the new bitmap's size.
      mTargetTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(imageDrawable, null, null, null);
    } else {
      Log.d(TAG, "Unexpected null drawable for avatar");
    }
  }

  /**
   * Empty, so clearing the request leaves the text view's drawable untouched.
   */
  @Override public void onLoadCleared(@Nullable Drawable placeholder) {}
}
