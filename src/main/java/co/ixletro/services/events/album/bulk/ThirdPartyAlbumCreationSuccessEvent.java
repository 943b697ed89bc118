/*
 * Success event for a ThirdPartyAlbum; the constructor fixes the BaseEvent type to SUCCESS and
 * stores the album that getAlbum returns.
 */
package co.ixletro.services.events.album.bulk;

import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.services.events.BaseEvent;

public class ThirdPartyAlbumCreationSuccessEvent extends BaseEvent {
    private final ThirdPartyAlbum mAlbum;

    public ThirdPartyAlbumCreationSuccessEvent(ThirdPartyAlbum album) {
        super(Type.SUCCESS);
        mAlbum = album;
    }

    public ThirdPartyAlbum getAlbum() {
        return mAlbum;
    }
}
