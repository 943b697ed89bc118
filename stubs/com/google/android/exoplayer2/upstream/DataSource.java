package com.google.android.exoplayer2.upstream;

/*
 * Stand-in for ExoPlayer 2.11's DataSource (the library is not served at 2.11): only the members the app calls.
 */
public interface DataSource {

    interface Factory {
    }
}
