package com.google.android.exoplayer2.trackselection;

/*
 * Stand-in for ExoPlayer 2.11's TrackSelectionArray (the library is not served at 2.11): only the members the app calls.
 */
public final class TrackSelectionArray {
}
