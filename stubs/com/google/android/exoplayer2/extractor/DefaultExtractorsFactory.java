package com.google.android.exoplayer2.extractor;

/*
 * Stand-in for ExoPlayer 2.11's DefaultExtractorsFactory (the library is not served at 2.11): only the members the app calls.
 */
public final class DefaultExtractorsFactory {
}
