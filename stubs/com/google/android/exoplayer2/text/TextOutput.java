package com.google.android.exoplayer2.text;

/*
 * Stand-in for ExoPlayer 2.11's TextOutput (the library is not served at 2.11): only the members the app calls.
 */
public interface TextOutput {
}
