/*
 * Carries a successful album listing split into three folder lists: the main albums, backup
 * folders and ad hoc folders, all fixed at construction with the SUCCESS type. The lists are
 * stored by reference, so later changes a caller makes to them show through the getters. Only the
 * cached-data flag can change after construction, and it starts false.
 */
package co.ixletro.services.events.photosources;

import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.services.events.BaseEvent;

import java.util.List;

public class FetchGooglePhotosAlbumsSuccessEvent extends BaseEvent {
    private final List<GalleryItemFolder> mData;
    private final List<GalleryItemFolder> mBackupFolders;
    private final List<GalleryItemFolder> mAdHocFolders;
    boolean mIsCachedData;

    public FetchGooglePhotosAlbumsSuccessEvent(List<GalleryItemFolder> data,
                                               List<GalleryItemFolder> backupFolders,
                                               List<GalleryItemFolder> adHocFolders) {
        super(Type.SUCCESS);
        mData = data;
        mBackupFolders = backupFolders;
        mAdHocFolders = adHocFolders;
    }

    public List<GalleryItemFolder> getData() {
        return mData;
    }

    public boolean isCachedData() {
        return mIsCachedData;
    }

    public void setCachedData(boolean cachedData) {
        mIsCachedData = cachedData;
    }

    public List<GalleryItemFolder> getBackupFolders() {
        return mBackupFolders;
    }

    public List<GalleryItemFolder> getAdHocFolders() {
        return mAdHocFolders;
    }
}
