package com.google.android.exoplayer2.trackselection;

/*
 * Stand-in for ExoPlayer 2.11's TrackSelector (the library is not served at 2.11): only the members the app calls.
 */
public abstract class TrackSelector {
}
