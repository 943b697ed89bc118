/*
 * Reports a media item removed from an album by media id only; the album id is not kept.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.BaseEvent;

public class DeleteMediaFromAlbumSuccessEvent extends BaseEvent {

    private final String mMediaId;

    public DeleteMediaFromAlbumSuccessEvent(String mediaId) {
        super(BaseEvent.Type.SUCCESS);
        mMediaId = mediaId;
    }

    public String getMediaId() {
        return mMediaId;
    }
}
