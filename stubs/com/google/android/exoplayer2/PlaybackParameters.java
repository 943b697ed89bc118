package com.google.android.exoplayer2;

/*
 * Stand-in for ExoPlayer 2.11's PlaybackParameters (the library is not served at 2.11): only the members the app calls.
 */
public final class PlaybackParameters {

    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
