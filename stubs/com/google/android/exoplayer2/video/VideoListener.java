package com.google.android.exoplayer2.video;

/*
 * Stand-in for ExoPlayer 2.11's VideoListener (the library is not served at 2.11): only the members the app calls.
 */
public interface VideoListener {

    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onRenderedFirstFrame() {}
}
