/*
 * Carries one page of gallery items for a folder of a given photo source, together with the page
 * size that was requested and, optionally, a link to the next page. Instances come only from the
 * static factories, since the constructor is private. The two success factories differ only in
 * whether they set the next-page link, which otherwise stays null. Folder id, source type and the
 * cached flag can still be changed after construction.
 */
package co.ixletro.services.events.photosources;

import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.events.BaseEvent;

import java.util.List;

public class PhotoDataPageSuccessEvent extends BaseEvent {
    List<GalleryItem> data;
    /**
     * The size that was asked for, which need not equal the size of data; zero on a failed event.
     */
    int requestedPageSize;
    String folderId;
    PhotoSource.SourceType sourceType;
    String nextPageLink;
    boolean mIsCachedData;

    private PhotoDataPageSuccessEvent(Type type) {
        super(type);
    }

    public static PhotoDataPageSuccessEvent createSuccessEvent(List<GalleryItem> data,
                                                               int requestedPageSize,
                                                               String folderId,
                                                               PhotoSource.SourceType sourceType) {
        PhotoDataPageSuccessEvent photoDataPageSuccessEvent = new PhotoDataPageSuccessEvent(Type.SUCCESS);
        photoDataPageSuccessEvent.data = data;
        photoDataPageSuccessEvent.requestedPageSize = requestedPageSize;
        photoDataPageSuccessEvent.sourceType = sourceType;
        photoDataPageSuccessEvent.folderId = folderId;
        return photoDataPageSuccessEvent;

    }

    /**
     * Same as the four-argument factory but also records the next-page link; the link comes before
     * the folder id in the parameter list, so the two strings are easy to swap.
     */
    public static PhotoDataPageSuccessEvent createSuccessEvent(List<GalleryItem> data,
                                                               int requestedPageSize,
                                                               String nextPageLink,
                                                               String folderId,
                                                               PhotoSource.SourceType sourceType) {
        PhotoDataPageSuccessEvent photoDataPageSuccessEvent = new PhotoDataPageSuccessEvent(Type.SUCCESS);
        photoDataPageSuccessEvent.data = data;
        photoDataPageSuccessEvent.requestedPageSize = requestedPageSize;
        photoDataPageSuccessEvent.sourceType = sourceType;
        photoDataPageSuccessEvent.folderId = folderId;
        photoDataPageSuccessEvent.nextPageLink = nextPageLink;
        return photoDataPageSuccessEvent;

    }

    /**
     * Only the FAILED type is set: data, folder id, source type and link are null, the page size
     * zero and the cached flag false.
     */
    public static PhotoDataPageSuccessEvent createFailedEvent() {
        return new PhotoDataPageSuccessEvent(Type.FAILED);

    }

    public List<GalleryItem> getData() {
        return data;
    }

    public int getRequestedPageSize() {
        return requestedPageSize;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public PhotoSource.SourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(PhotoSource.SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public boolean isCachedData() {
        return mIsCachedData;
    }

    public void setCachedData(boolean cachedData) {
        mIsCachedData = cachedData;
    }

    public String getNextPageLink() {
        return nextPageLink;
    }
}
