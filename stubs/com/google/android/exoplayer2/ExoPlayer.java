package com.google.android.exoplayer2;

/*
 * Stand-in for ExoPlayer 2.11's ExoPlayer (the library is not served at 2.11): only the members the app calls.
 */
import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {

    void prepare(MediaSource mediaSource);

    void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState);
}
