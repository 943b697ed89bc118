/*
 * Reports a cover change with the album and the media now used as cover; both are fixed at
 * construction, and the event is typed SUCCESS.
 */
package co.ixletro.services.events.album;

import co.ixletro.model.Album;
import co.ixletro.model.Media;
import co.ixletro.services.events.BaseEvent;

public class UpdateAlbumCoverSuccessEvent extends BaseEvent {
    private final Album mAlbum;
    private final Media mCoverMedia;

    public UpdateAlbumCoverSuccessEvent(Album album, Media coverMedia) {
        super(Type.SUCCESS);
        mAlbum = album;
        mCoverMedia = coverMedia;
    }

    public Album getAlbum() {
        return mAlbum;
    }

    public Media getCoverMedia() {
        return mCoverMedia;
    }

}
