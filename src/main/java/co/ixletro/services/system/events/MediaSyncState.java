/*
 * Event reporting whether media synchronization is currently running.
 */
package co.ixletro.services.system.events;

public class MediaSyncState {

    boolean mIsRunning;

    public MediaSyncState(boolean isRunning) {
        mIsRunning = isRunning;
    }

    public boolean isRunning() {
        return mIsRunning;
    }
}
