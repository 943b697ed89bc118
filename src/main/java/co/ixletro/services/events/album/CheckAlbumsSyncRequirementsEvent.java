/*
 * Reports whether albums need a sync; the event is always typed SUCCESS, so the answer lives only
 * in needsSync.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.BaseEvent;

public class CheckAlbumsSyncRequirementsEvent extends BaseEvent {
    private final boolean mNeedsSync;

    public CheckAlbumsSyncRequirementsEvent(boolean needsSync) {
        super(Type.SUCCESS);
        this.mNeedsSync = needsSync;
    }

    public boolean needsSync() {
        return mNeedsSync;
    }
}
