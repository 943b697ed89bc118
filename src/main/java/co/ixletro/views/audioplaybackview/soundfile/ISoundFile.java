/*
 * Describes audio as frames: count, samples per frame, per-frame gains, rate, duration.
 */
package co.ixletro.views.audioplaybackview.soundfile;

public interface ISoundFile {
    long getDuration();
    int getNumFrames();
    int getSamplesPerFrame();
    int[] getFrameGains();
    int getSampleRate();
}
