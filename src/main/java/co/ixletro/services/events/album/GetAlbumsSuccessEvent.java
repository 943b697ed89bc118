/*
 * Delivers a list of albums of one AlbumsType, with a page number, a cache flag and a job id;
 * typed SUCCESS.
 */
package co.ixletro.services.events.album;

import co.ixletro.model.Album;
import co.ixletro.services.events.BaseEvent;
import co.ixletro.services.jobs.albums.AlbumsType;

import java.util.List;

public class GetAlbumsSuccessEvent extends BaseEvent {

    private final List<Album> mAlbums;
    private final AlbumsType mAlbumsType;
    private final boolean mCachedData;
    /**
     * A boxed Integer, so it can hold null where no page number is given.
     */
    private final Integer mPage;
    private final String mJobId;

    public GetAlbumsSuccessEvent(
            List<Album> albums,
            AlbumsType albumsType,
            Integer page,
            boolean cachedData,
            String jobId)
    {
        super(Type.SUCCESS);
        mAlbums = albums;
        mAlbumsType = albumsType;
        mCachedData = cachedData;
        mPage = page;
        mJobId = jobId;
    }

    public List<Album> getAlbums() {
        return mAlbums;
    }

    public boolean isCachedData() {
        return mCachedData;
    }

    public Integer getPage() {
        return mPage;
    }

    public AlbumsType getAlbumsType() {
        return mAlbumsType;
    }

    /**
     * GetAlbumsFailedEvent carries the same kind of job id, so a success and a failure can both be
     * tied to the one job that produced them.
     */
    public String getJobId() {
        return mJobId;
    }
}
