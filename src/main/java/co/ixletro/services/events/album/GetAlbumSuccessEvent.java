/*
 * Delivers an album with its cover media and a cache flag; unlike the album and cover, the cache
 * flag can be changed after construction.
 */
package co.ixletro.services.events.album;

import co.ixletro.model.Album;
import co.ixletro.model.Media;
import co.ixletro.services.events.SuccessBaseEvent;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class GetAlbumSuccessEvent extends SuccessBaseEvent {
    private final Album mAlbum;
    private final Media mCoverMedia;
    private boolean mCachedData;

    /**
     * Calls SuccessBaseEvent's no-argument constructor implicitly; the error-list form below
     * passes messages instead.
     */
    public GetAlbumSuccessEvent(Album album, Media coverMedia, boolean cachedData) {
        mAlbum = album;
        mCoverMedia = coverMedia;
        mCachedData = cachedData;
    }

    /**
     * errorList is streamed without the null check that GetAlbumMediaSuccessEvent applies, so pass
     * an empty list when there are no errors; each error contributes its message.
     */
    public GetAlbumSuccessEvent(Album album, Media coverMedia, boolean cachedData, List<Error> errorList) {
        super(
                Stream.of(errorList)
                .map(Error::getMessage)
                .collect(Collectors.toList())
        );
        mAlbum = album;
        mCoverMedia = coverMedia;
        mCachedData = cachedData;
    }

    public Album getAlbum() {
        return mAlbum;
    }

    public boolean isCachedData() {
        return mCachedData;
    }

    /**
     * The only setter in this event; the album and cover stay fixed.
     */
    public void setCachedData(boolean cachedData) {
        mCachedData = cachedData;
    }

    public Media getCoverMedia() {
        return mCoverMedia;
    }

}
