/*
 * Reports a failed attempt to add images to an album, keeping both the group id and the album id.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;

public class UpdateAlbumWithImagesFailedEvent extends ErrorBaseEvent {

    private final String mAlbumId;
    private final String mGroupId;

    /**
     * The group id comes before the album id, matching UpdateAlbumWithImagesSuccessEvent.
     */
    public UpdateAlbumWithImagesFailedEvent(String message, String groupId, String albumId) {
        super(message);
        mAlbumId = albumId;
        mGroupId = groupId;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public String getGroupId() {
        return mGroupId;
    }
}
