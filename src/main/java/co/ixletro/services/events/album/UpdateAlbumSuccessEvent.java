/*
 * Reports a successful album update with the album, its cover media and the Action performed, the
 * success counterpart of UpdateAlbumFailedEvent.
 */
package co.ixletro.services.events.album;

import co.ixletro.model.Album;
import co.ixletro.model.Media;
import co.ixletro.services.events.BaseEvent;

public class UpdateAlbumSuccessEvent extends BaseEvent {
    private final Album mAlbum;
    private final Media mCoverMedia;
    private Action mAction;

    /**
     * The argument order is album, cover, action; the action tells a listener which operation
     * produced this result.
     */
    public UpdateAlbumSuccessEvent(Album album, Media coverMedia, Action action) {
        super(Type.SUCCESS);
        mAlbum = album;
        mAction = action;
        mCoverMedia = coverMedia;
    }

    public Album getAlbum() {
        return mAlbum;
    }

    public Action getAction() {
        return mAction;
    }

    public Media getCoverMedia() {
        return mCoverMedia;
    }

}
