/*
 * Delivers a batch of an album's media, marked as cached or fresh, with optional Firestore paging
 * cursors, a page limit and a job id. Every constructor ends in the eight-argument one, which
 * turns the error list into message strings for SuccessBaseEvent and sets the paginated flag; only
 * the four-argument form then clears that flag. A limit of -1 and null snapshots mean no paging
 * data was supplied.
 */
package co.ixletro.services.events.album;

import co.ixletro.model.Media;
import co.ixletro.services.events.SuccessBaseEvent;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Collections;
import java.util.List;

public class GetAlbumMediaSuccessEvent extends SuccessBaseEvent {

    String mAlbumId;
    List<Media> mMediaList;
    boolean mCachedData;

    /**
     * Stays -1 unless a limit is passed; the four-argument constructor passes -1 itself.
     */
    int mLimit = -1;

    boolean mPaginated;

    DocumentSnapshot mFirst;
    DocumentSnapshot mLast;

    String mJobId;

    public GetAlbumMediaSuccessEvent(
            String albumId,
            List<Media> mediaList,
            boolean cachedData,
            String jobId
    ) {
        // The delegate sets mPaginated to true, so this reset must come after the call.
        this(albumId, mediaList, cachedData, null, null, -1, null, jobId);
        mPaginated = false;
    }

    public GetAlbumMediaSuccessEvent(
            String albumId,
            List<Media> mediaList,
            boolean cachedData,
            DocumentSnapshot first,
            DocumentSnapshot last,
            int limit,
            List<Error> errorList,
            String jobId
    ) {
        // A null error list becomes an empty one, so the superclass gets an empty message list;
        // two errors give two messages, in the same order.
        super(
                Stream.of(errorList == null ? Collections.<Error>emptyList() : errorList)
                        .map(Error::getMessage)
                        .collect(Collectors.toList())
        );
        mAlbumId = albumId;
        mMediaList = mediaList;
        mCachedData = cachedData;
        mFirst = first;
        mLast = last;
        mLimit = limit;
        mPaginated = true;
        mJobId = jobId;
    }

    /**
     * For a page known only by its first snapshot: the last cursor and the error list stay null,
     * and the event counts as paginated.
     */
    public GetAlbumMediaSuccessEvent(
            String albumId,
            List<Media> mediaList,
            boolean cachedData,
            DocumentSnapshot first,
            int limit,
            String jobId
    ) {
        this(albumId, mediaList, cachedData, first, null, limit, null, jobId);
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public List<Media> getMediaList() {
        return mMediaList;
    }

    public boolean isCachedData() {
        return mCachedData;
    }

    public boolean isPaginated() {
        return mPaginated;
    }

    public DocumentSnapshot getStart() {
        return mFirst;
    }

    public DocumentSnapshot getLast() {
        return mLast;
    }

    public int getLimit() {
        return mLimit;
    }

    public String getJobId() {
        return mJobId;
    }
}
