/*
 * Delivers an album's subscriber list with a flag telling whether it came from cache; typed
 * SUCCESS.
 */
package co.ixletro.services.events.album;

import co.ixletro.model.AlbumSubscriber;
import co.ixletro.services.events.BaseEvent;

import java.util.List;

public class GetAlbumSubscribersSuccessEvent extends BaseEvent {

    private final List<AlbumSubscriber> mSubscribers;
    private final String mAlbumId;
    private final boolean mCachedData;

    /**
     * The argument order is album id, list, cache flag; the list is stored by reference, not
     * copied.
     */
    public GetAlbumSubscribersSuccessEvent(
            String albumId,
            List<AlbumSubscriber> subscribers,
            boolean cachedData
    ) {
        super(Type.SUCCESS);
        mSubscribers = subscribers;
        mAlbumId = albumId;
        mCachedData = cachedData;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public List<AlbumSubscriber> getSubscribers() {
        return mSubscribers;
    }

    public boolean isCachedData() {
        return mCachedData;
    }
}
