/*
 * Reports a created album as its Firestore DTO, not the model Album that other events use,
 * together with how many media were added; typed SUCCESS.
 */
package co.ixletro.services.events.album;

import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.services.events.BaseEvent;

public class CreateAlbumSuccessEvent extends BaseEvent {
    private final AlbumFirestore mAlbum;
    private final int mAddedMediaCount;

    public CreateAlbumSuccessEvent(AlbumFirestore album, int addedMediaCount) {
        super(Type.SUCCESS);
        mAlbum = album;
        mAddedMediaCount = addedMediaCount;
    }

    public AlbumFirestore getAlbum() {
        return mAlbum;
    }

    public int getAddedMediaCount() {
        return mAddedMediaCount;
    }
}
