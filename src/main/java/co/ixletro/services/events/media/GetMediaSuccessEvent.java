/*
 * Event carrying fetched Media plus a flag saying whether it came from cache; it extends no base
 * event class, so it has no type.
 */
package co.ixletro.services.events.media;

import co.ixletro.model.Media;

public class GetMediaSuccessEvent {
    private final Media mMedia;
    private final boolean mCachedData;

    public GetMediaSuccessEvent(Media media, boolean cachedData) {
        mMedia = media;
        mCachedData = cachedData;
    }

    public Media getMedia() {
        return mMedia;
    }

    public boolean isCachedData() {
        return mCachedData;
    }

}
