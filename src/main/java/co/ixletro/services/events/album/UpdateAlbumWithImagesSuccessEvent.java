/*
 * Reports images added to an album with the group id, the album id and the count of media added;
 * typed SUCCESS.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.BaseEvent;

public class UpdateAlbumWithImagesSuccessEvent extends BaseEvent {

    private final String mAlbumId;
    private final String mGroupId;
    private final int mAddedMediaCount;

    /**
     * The group id precedes the album id; both are plain strings, so passing them swapped still
     * compiles.
     */
    public UpdateAlbumWithImagesSuccessEvent(String groupId, String albumId, int addedMediaCount) {
        super(Type.SUCCESS);
        mAlbumId = albumId;
        mGroupId = groupId;
        mAddedMediaCount = addedMediaCount;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public int getAddedMediaCount() {
        return mAddedMediaCount;
    }
}
