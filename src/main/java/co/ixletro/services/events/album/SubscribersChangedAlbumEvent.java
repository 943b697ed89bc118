/*
 * Carries an album id with a subscriber list when an album's subscribers change; it has the same
 * shape as AddSubscribersSuccessEvent and likewise extends no base class, so it has no result
 * type.
 */
package co.ixletro.services.events.album;

import co.ixletro.model.AlbumSubscriber;

import java.util.List;

public class SubscribersChangedAlbumEvent {

    private final List<AlbumSubscriber> mAlbumSubscribers;
    private final String mAlbumId;

    public SubscribersChangedAlbumEvent(String albumId, List<AlbumSubscriber> albumSubscribers) {
        mAlbumSubscribers = albumSubscribers;
        mAlbumId = albumId;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public List<AlbumSubscriber> getAlbumSubscribers() {
        return mAlbumSubscribers;
    }
}
