/*
 * Holds an album id and an invalidation start offset; it extends no base event class, so it
 * carries no event type.
 */
package co.ixletro.services.events.media;

public class AlbumMediaCacheInvalidatedEvent {
    /**
     * Package-private and non-final, so code in this package can reassign these after
     * construction.
     */
    String mAlbumId;
    int mInvalidationStartOffset;

    public AlbumMediaCacheInvalidatedEvent(String albumId, int invalidationStartOffset) {
        mAlbumId = albumId;
        mInvalidationStartOffset = invalidationStartOffset;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public int getInvalidationStartOffset() {
        return mInvalidationStartOffset;
    }
}
