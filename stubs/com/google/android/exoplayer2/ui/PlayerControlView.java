package com.google.android.exoplayer2.ui;

/*
 * Stand-in for ExoPlayer 2.11's PlayerControlView (the library is not served at 2.11): only its
 * VisibilityListener, which PlayerView calls when its controller shows or hides.
 */
public class PlayerControlView {

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
