/*
 * Passes transition data into a newly built context through static fields. Code sets the frame
 * bitmap, timestamp and video flags with the static setters, and the next constructor call copies
 * them into the instance and resets them, so each hand-off is used by one construction only. The
 * transition counts as enabled only when both image dimensions are positive.
 * prepareAnimatedTransition postpones the activity's enter transition and startTransition resumes
 * it, so the second must follow the first.
 */
package co.ixletro.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.core.app.ActivityCompat;

public class AnimatedTransitionContext {

     int mTransitionImageWidth;
     int mTransitionImageHeight;

    Activity mActivity;
    boolean mEnabled = false;
     boolean mIsVideoTransition;
     boolean mUseVideoThumbnailForTransition;
     Bitmap mCurrentFrameBitmap;
     long mCurrentFrameTimestamp;

    /**
     * These are shared by the whole process and hold values only from a setter call until the next
     * constructor runs.
     */
    private static Bitmap mTransitiveCurrentFrameBitmap;
    private static long mTransitiveCurrentFrameTimestamp;
    private static boolean mTransitiveIsVideoTransition;
    private static boolean mTransitiveUseVideoThumbnailForTransition;

    public AnimatedTransitionContext(Activity activity, int transitionImageWidth, int transitionImageHeight) {

        mTransitionImageHeight = transitionImageHeight;
        mTransitionImageWidth = transitionImageWidth;

        mActivity = activity;
        // For example, a size of 300 by 0 leaves the transition disabled even though the width is
        // set.
        mEnabled = mTransitionImageHeight > 0 && mTransitionImageWidth > 0;

        // The bitmap reference is moved, so the instance now owns it and the static no longer
        // refers to it.
        if (mTransitiveCurrentFrameBitmap != null) {
            mCurrentFrameBitmap = mTransitiveCurrentFrameBitmap;
            mTransitiveCurrentFrameBitmap = null;
        }
        mCurrentFrameTimestamp = mTransitiveCurrentFrameTimestamp;
        mIsVideoTransition = mTransitiveIsVideoTransition;

        mUseVideoThumbnailForTransition = mTransitiveUseVideoThumbnailForTransition;

        // Reset the statics
        mTransitiveUseVideoThumbnailForTransition = false;
        mTransitiveCurrentFrameTimestamp = 0;
        mTransitiveIsVideoTransition = false;
    }

    public void prepareAnimatedTransition() {
        ActivityCompat.postponeEnterTransition(mActivity);
    }

    public void startTransition() {
        ActivityCompat.startPostponedEnterTransition(mActivity);
    }

    public int getTransitionImageWidth() {
        return mTransitionImageWidth;
    }

    public int getTransitionImageHeight() {
        return mTransitionImageHeight;
    }

    public boolean isAnimatedTransitionEnabled() {
        return mEnabled;
    }

    public boolean isVideoPlayerTransition() {
        return mIsVideoTransition;
    }

    public Bitmap getCurrentFrameImage() {
        return mCurrentFrameBitmap;
    }

    public long getCurrentFrameTimestamp() {
        return mCurrentFrameTimestamp;
    }

    public boolean useVideoThumbnailForTransition() {
        return mUseVideoThumbnailForTransition;
    }

    /**
     * Recycling frees the pixels, so any bitmap returned earlier by getCurrentFrameImage must not
     * be drawn afterwards; a second call does nothing.
     */
    public void releaseVideoTransitionResources() {
        if (mCurrentFrameBitmap != null) {
            mCurrentFrameBitmap.recycle();
            mCurrentFrameBitmap = null;
        }
    }

    public static void setCurrentFrameImage(Bitmap bitmap) {
        mTransitiveCurrentFrameBitmap = bitmap;
    }

    public static void setCurrentFrameTimestamp(long milliseconds) {
        mTransitiveCurrentFrameTimestamp = milliseconds;
    }

    public static void setIsVideoTransition(boolean isVideo) {
        mTransitiveIsVideoTransition = isVideo;
    }

    public static void setUseVideoThumbnailForTransition(boolean useVideoThumbnail) {
        mTransitiveUseVideoThumbnailForTransition = useVideoThumbnail;
    }

}
