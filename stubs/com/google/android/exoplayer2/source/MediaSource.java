package com.google.android.exoplayer2.source;

/*
 * Stand-in for ExoPlayer 2.11's MediaSource (the library is not served at 2.11): only the members the app calls.
 */
public interface MediaSource {
}
