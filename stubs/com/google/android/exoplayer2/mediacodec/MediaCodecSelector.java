package com.google.android.exoplayer2.mediacodec;

/*
 * Stand-in for ExoPlayer 2.11's MediaCodecSelector (the library is not served at 2.11): only the members the app calls.
 */
public interface MediaCodecSelector {

    /** Selects the platform's decoders. */
    MediaCodecSelector DEFAULT = new MediaCodecSelector() {};
}
