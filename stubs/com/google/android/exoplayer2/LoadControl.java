package com.google.android.exoplayer2;

/*
 * Stand-in for ExoPlayer 2.11's LoadControl (the library is not served at 2.11): only the members the app calls.
 */
public interface LoadControl {
}
