/*
 * Reports a failed subscriber lookup for an album, keeping the album id beside the message.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;

public class GetAlbumSubscribersFailedEvent extends ErrorBaseEvent {

    private final String mAlbumId;

    public GetAlbumSubscribersFailedEvent(String albumId, String message) {
        super(message);
        mAlbumId = albumId;
    }

    public String getAlbumId() {
        return mAlbumId;
    }
}
