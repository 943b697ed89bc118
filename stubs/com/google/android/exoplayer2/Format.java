package com.google.android.exoplayer2;

/*
 * Stand-in for ExoPlayer 2.11's Format (the library is not served at 2.11): only the members the app calls.
 */
/** The properties of the video being played, as far as the stand-in player can tell them. */
public final class Format {

    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final float frameRate;
    public final String containerMimeType;

    public Format(int width, int height, int rotationDegrees, float frameRate, String containerMimeType) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.frameRate = frameRate;
        this.containerMimeType = containerMimeType;
    }
}
