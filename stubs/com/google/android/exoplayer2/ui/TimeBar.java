package com.google.android.exoplayer2.ui;

/*
 * Stand-in for ExoPlayer 2.11's TimeBar (the library is not served at 2.11): only the members the app calls.
 */
public interface TimeBar {

    interface OnScrubListener {

        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }

    void addListener(OnScrubListener listener);

    void setPosition(long position);

    void setDuration(long duration);
}
