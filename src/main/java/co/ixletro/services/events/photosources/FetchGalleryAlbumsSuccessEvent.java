/*
 * Carries a successful album listing for one photo source: the folders, the source type and a link
 * to the next page, all set once in the constructor along with the SUCCESS type. Only the
 * cached-data flag can change afterwards, through setCachedData.
 */
package co.ixletro.services.events.photosources;

import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.events.BaseEvent;

import java.util.List;

public class FetchGalleryAlbumsSuccessEvent extends BaseEvent {
    PhotoSource.SourceType mSourceType;
    List<GalleryItemFolder> mData;
    String mNextPageLink;
    /**
     * Package-private with no initializer, so it reads false until setCachedData runs.
     */
    boolean mIsCachedData;

    public FetchGalleryAlbumsSuccessEvent(List<GalleryItemFolder> data,
                                          PhotoSource.SourceType sourceType,
                                          String nextPageLink) {
        super(Type.SUCCESS);
        mSourceType = sourceType;
        mData = data;
        mNextPageLink = nextPageLink;
    }

    public List<GalleryItemFolder> getData() {
        return mData;
    }

    public PhotoSource.SourceType getSourceType() {
        return mSourceType;
    }

    public boolean isCachedData() {
        return mIsCachedData;
    }

    public void setCachedData(boolean cachedData) {
        mIsCachedData = cachedData;
    }

    public String getNextPageLink() {
        return mNextPageLink;
    }
}
