/*
 * Reports saved album settings by returning the updated album; no cover or action is carried.
 */
package co.ixletro.services.events.album;

import co.ixletro.model.Album;
import co.ixletro.services.events.BaseEvent;

public class UpdateAlbumSettingsSuccessEvent extends BaseEvent {
    private final Album mAlbum;

    public UpdateAlbumSettingsSuccessEvent(Album album) {
        super(Type.SUCCESS);
        mAlbum = album;
    }

    public Album getAlbum() {
        return mAlbum;
    }

}
