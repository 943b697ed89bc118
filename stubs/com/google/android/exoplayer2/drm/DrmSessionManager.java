package com.google.android.exoplayer2.drm;

/*
 * Stand-in for ExoPlayer 2.11's DrmSessionManager (the library is not served at 2.11): only the members the app calls.
 */
public interface DrmSessionManager<T> {
}
