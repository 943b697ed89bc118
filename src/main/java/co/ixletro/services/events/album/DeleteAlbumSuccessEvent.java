/*
 * Reports that an album was deleted, keeping only its id; the event is always typed SUCCESS.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.BaseEvent;

public class DeleteAlbumSuccessEvent extends BaseEvent {

    private final String mAlbumId;

    public DeleteAlbumSuccessEvent(String albumId) {
        super(Type.SUCCESS);
        mAlbumId = albumId;
    }

    public String getAlbumId() {
        return mAlbumId;
    }
}
