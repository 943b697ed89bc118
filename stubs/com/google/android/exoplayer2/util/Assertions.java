package com.google.android.exoplayer2.util;

/*
 * Stand-in for ExoPlayer 2.11's Assertions (the library is not served at 2.11): only the members the app calls.
 */
public final class Assertions {

    private Assertions() {}

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
