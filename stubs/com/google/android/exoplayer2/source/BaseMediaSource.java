package com.google.android.exoplayer2.source;

/*
 * Stand-in for ExoPlayer 2.11's BaseMediaSource (the library is not served at 2.11): only the members the app calls.
 */
import android.net.Uri;

/** A media source naming one media URI, which the stand-in player reads its facts from. */
public abstract class BaseMediaSource implements MediaSource {

    /**
     * Unlike the library's class, this one carries the media URI.
     */
    private final Uri uri;

    protected BaseMediaSource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Whether playback starts over at the end instead of ending. */
    public boolean isLooping() {
        return false;
    }
}
