/*
 * Reports that subscribers were removed from an album, keeping the album id but not which
 * subscribers.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.BaseEvent;

public class RemoveSubscribersSuccessEvent extends BaseEvent {

    private final String mAlbumId;

    public RemoveSubscribersSuccessEvent(String albumId) {
        super(Type.SUCCESS);
        mAlbumId = albumId;
    }

    public String getAlbumId() {
        return mAlbumId;
    }
}
