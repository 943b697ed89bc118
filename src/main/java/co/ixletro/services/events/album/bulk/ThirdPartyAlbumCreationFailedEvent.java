/*
 * Failure event that pairs the ThirdPartyAlbum whose creation failed with a user-facing message,
 * which the constructor passes up to ErrorBaseEvent.
 */
package co.ixletro.services.events.album.bulk;

import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.services.events.ErrorBaseEvent;

public class ThirdPartyAlbumCreationFailedEvent extends ErrorBaseEvent {
    private final ThirdPartyAlbum mAlbum;

    public ThirdPartyAlbumCreationFailedEvent(ThirdPartyAlbum album, String userFriendlyErrorMessage) {
        super(userFriendlyErrorMessage);
        mAlbum = album;
    }

    public ThirdPartyAlbum getAlbum() {
        return mAlbum;
    }
}
