/*
 * Keeps three lists of GalleryItemFolder together: folders, backups and ad hoc folders. All three
 * are set in the constructor and can each be replaced through its setter.
 */
package co.ixletro.photopicker.model;

import java.util.List;

public class FolderListModel {
    List<GalleryItemFolder> mFolders;
    List<GalleryItemFolder> mBackups;
    List<GalleryItemFolder> mAdHocFolders;


    public FolderListModel(List<GalleryItemFolder> mFolders, List<GalleryItemFolder> mBackups, List<GalleryItemFolder> mAdHocFolders) {
        this.mFolders = mFolders;
        this.mBackups = mBackups;
        this.mAdHocFolders = mAdHocFolders;
    }

    public List<GalleryItemFolder> getFolders() {
        // The list is returned as stored, so changes the caller makes to it show in this model; it
        // is null if the constructor received null.
        return mFolders;
    }

    public void setFolders(List<GalleryItemFolder> folders) {
        this.mFolders = folders;
    }

    public List<GalleryItemFolder> getBackups() {
        return mBackups;
    }

    public void setBackups(List<GalleryItemFolder> backups) {
        this.mBackups = backups;
    }

    public List<GalleryItemFolder> getAdHocFolders() {
        return mAdHocFolders;
    }

    public void setAdHocFolders(List<GalleryItemFolder> adHocFolders) {
        this.mAdHocFolders = adHocFolders;
    }
}
