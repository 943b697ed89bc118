/*
 * Supplies sound-file data without audio: the constructor fills 100 random gains once, and the
 * getters return fixed values, so repeated calls see the same data.
 */
package co.ixletro.views.audioplaybackview.soundfile;

import java.util.Random;

public class FakeSoundFile implements ISoundFile {
    private static final int MAX_FRAME_GAINS = 100;
    private Random mRandom = new Random();
    int[] mSyntheticFrameGains = new int[MAX_FRAME_GAINS];

    public FakeSoundFile() {
        generateFrameGains();
    }

    @Override
    public int[] getFrameGains() {
        // Returns the field itself, so callers' edits change later reads.
        return mSyntheticFrameGains;
    }

    private void generateFrameGains(){
        for(int i=0; i < MAX_FRAME_GAINS; i++){
            // nextInt(50) yields 0 to 49, never 50.
            mSyntheticFrameGains[i] = mRandom.nextInt(50); //up to 50 high
        }
    }

    @Override
    public long getDuration() {
        return 12222;
    }

    @Override
    public int getNumFrames() {
        return MAX_FRAME_GAINS;
    }

    @Override
    public int getSampleRate() {
        return 44100;
    }

    @Override
    public int getSamplesPerFrame() {
        return 1024;
    }
}
