/*
 * Carries one page of gallery items listed from a folder, with a cursor for the next page and a
 * flag for whether more pages exist. The constructor is private, so the static factories are the
 * only way to build it; createFailedEvent sets just the FAILED type.
 */
package co.ixletro.services.events.photosources;

import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.services.events.BaseEvent;

import java.util.List;

public class DropboxPhotoDataPageEvent extends BaseEvent {

    List<GalleryItem> data;
    String folderId;
    /**
     * Stored from the nextPageCursor argument; on a failed event it is null, like data and
     * folderId.
     */
    private String nexPageCursor;
    private boolean hasMore;
    /**
     * False until setCachedData is called, since neither factory sets it.
     */
    private boolean mCachedData;

    private DropboxPhotoDataPageEvent(Type type) {
        super(type);
    }

    public static DropboxPhotoDataPageEvent createSuccessEvent(List<GalleryItem> data,
                                                          String nextPageCursor,
                                                          boolean hasMore,
                                                          String folderId) {

        DropboxPhotoDataPageEvent dropboxPhotoDataPageSuccessEvent =
                new DropboxPhotoDataPageEvent(Type.SUCCESS);
        dropboxPhotoDataPageSuccessEvent.data = data;
        dropboxPhotoDataPageSuccessEvent.folderId = folderId;
        dropboxPhotoDataPageSuccessEvent.nexPageCursor = nextPageCursor;
        dropboxPhotoDataPageSuccessEvent.hasMore = hasMore;
        return dropboxPhotoDataPageSuccessEvent;

    }

    public static DropboxPhotoDataPageEvent createFailedEvent() {

        return new DropboxPhotoDataPageEvent(Type.FAILED);

    }

    public List<GalleryItem> getData() {
        return data;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getNexPageCursor() {
        return nexPageCursor;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setCachedData(boolean cachedData) {
        mCachedData = cachedData;
    }

    public boolean isCachedData() {
        return mCachedData;
    }
}
