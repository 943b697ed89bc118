package com.google.android.exoplayer2.decoder;

/*
 * Stand-in for ExoPlayer 2.11's DecoderCounters (the library is not served at 2.11): only the members the app calls.
 */
public final class DecoderCounters {
}
