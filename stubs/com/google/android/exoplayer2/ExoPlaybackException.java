package com.google.android.exoplayer2;

/*
 * Stand-in for ExoPlayer 2.11's ExoPlaybackException (the library is not served at 2.11): only the members the app calls.
 */
import java.io.IOException;

/**
 * Only the source type exists here; ExoPlayer's class also has renderer and unexpected errors and
 * getSourceException.
 */
public final class ExoPlaybackException extends Exception {

    /** The error came from loading the media. */
    public static final int TYPE_SOURCE = 0;

    public final int type;

    private ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(TYPE_SOURCE, cause);
    }
}
