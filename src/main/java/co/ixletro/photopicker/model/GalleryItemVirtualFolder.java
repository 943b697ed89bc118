/*
 * A GalleryItemFolder that also holds a list of child folders, marked for Parceler so it can be
 * parcelled through GalleryItemVirtualFolder$$Parcelable.
 */
package co.ixletro.photopicker.model;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GalleryItemVirtualFolder extends GalleryItemFolder {
    /**
     * Starts empty, but setFolders may replace it with null.
     */
    List<GalleryItemFolder> mFolders = new ArrayList<>();

    public GalleryItemVirtualFolder() {
    }

    public GalleryItemVirtualFolder(String folderId, String folderName, int sectionId) {
        super(folderId, folderName, sectionId);
    }

    public List<GalleryItemFolder> getFolders() {
        return mFolders;
    }

    public void setFolders(List<GalleryItemFolder> folders) {
        mFolders = folders;
    }
}
