package com.google.android.exoplayer2;

/*
 * Stand-in for ExoPlayer 2.11's Renderer (the library is not served at 2.11): only the members the app calls.
 */
public interface Renderer {
    /** One of C.TRACK_TYPE_AUDIO or C.TRACK_TYPE_VIDEO. */
    int getTrackType();
}
