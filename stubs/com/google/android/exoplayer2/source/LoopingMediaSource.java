package com.google.android.exoplayer2.source;

/*
 * Stand-in for ExoPlayer 2.11's LoopingMediaSource (the library is not served at 2.11): only the members the app calls.
 */
/** Plays its child source over and over. */
public final class LoopingMediaSource extends BaseMediaSource {

    public LoopingMediaSource(MediaSource childSource) {
        // Keeps only the child's URI, not the child.
        super(((BaseMediaSource) childSource).getUri());
    }

    @Override
    public boolean isLooping() {
        return true;
    }
}
