/*
 * Reports the end of an activity feed check: BaseEvent's Type gives the outcome. The event also
 * carries the last feed id seen, which of the three sync kinds ran and whether albums changed. All
 * three are fixed at construction and read through getters.
 */
package co.ixletro.joyapp.services.events.activity;

import co.ixletro.services.events.BaseEvent;

public class ActivityCheckDoneEvent extends BaseEvent {

    public static enum SyncType {
        FIRST_PAGE_SYNC,
        OLDER_FEED_PAGE_SYNC,
        LATEST_FEED_SYNC
    }

    final String lastActivityFeedId;
    final SyncType syncType;
    final boolean albumsChanged;

    public ActivityCheckDoneEvent(Type type, String lastActivityFeedId, SyncType syncType, boolean albumsChanged) {
        super(type);
        this.lastActivityFeedId = lastActivityFeedId;
        this.syncType = syncType;
        this.albumsChanged = albumsChanged;
    }

    public String getLastActivityFeedId() {
        return lastActivityFeedId;
    }

    public SyncType getSyncType() {
        return syncType;
    }

    public boolean getAlbumsChanged() {
        return albumsChanged;
    }


}
