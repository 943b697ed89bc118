/*
 * Holds a completed-upload count and a SHOW or HIDE state, both set only in the constructor and
 * read through getters.
 */
package co.ixletro.joyapp.fragments.viewmodels.upload;

public class CompletedUploadsViewModel {
    public enum State {
        SHOW,
        HIDE
    }
    private int count;
    private State mState;

    public CompletedUploadsViewModel(int count, State state) {
        this.count = count;
        this.mState = state;
    }

    public int getCount() {
        return count;
    }

    public State getState() {
        return mState;
    }

    /**
     * Named as a time in milliseconds, so 3000 means three seconds.
     */
    public static final int ON_SCREEN_TIME_MILIS = 3000;
}
