/*
 * Carries an album id with a subscriber list after subscribers are added; unlike most events here
 * it extends no base class and sets no result type.
 */
package co.ixletro.services.events.album;

import co.ixletro.model.AlbumSubscriber;

import java.util.List;

public class AddSubscribersSuccessEvent {

    private final List<AlbumSubscriber> mAlbumSubscribers;
    private final String mAlbumId;

    /**
     * Stores the list reference as given, so later changes by the caller show through
     * getAlbumSubscribers.
     */
    public AddSubscribersSuccessEvent(String albumId, List<AlbumSubscriber> albumSubscribers) {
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
