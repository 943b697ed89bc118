/*
 * Describes one folder offered by a photo source: its display name, id, source type, icon
 * resource, media count, thumbnail and an optional list of already loaded subfolders. It is a
 * plain holder marked for Parceler. SourceFolder$$Parcelable reads and writes these
 * package-private fields directly, so renaming or retyping one requires changing that class too.
 */
package co.ixletro.photopicker.model;

import co.ixletro.photopicker.sources.PhotoSource;

import java.util.List;

import org.parceler.Parcel;

/**
 * Represents a folder of content from a specific {@link PhotoSource.SourceType}.
 */
@Parcel
public class SourceFolder {
    String folderDisplayName;
    String folderId;
    int iconResId;
    PhotoSource.SourceType sourceType;
    int mediaCount;
    /**
     * Has no initializer, so getPreloadedSubFolders returns null until it is set; the setter
     * stores the list as given.
     */
    List<GalleryItemFolder> mPreloadedSubFolders;
    boolean isRootFolder;
    String mThumbnailUri;

    /**
     * Needed by SourceFolder$$Parcelable.read, which builds an empty instance and then fills in
     * its fields.
     */
    public SourceFolder() {
    }

    public SourceFolder(String folderDisplayName, String folderId, PhotoSource.SourceType sourceType) {
        this.folderDisplayName = folderDisplayName;
        this.folderId = folderId;
        this.sourceType = sourceType;
    }

    public String getFolderDisplayName() {
        return folderDisplayName;
    }

    public void setFolderDisplayName(String folderDisplayName) {
        this.folderDisplayName = folderDisplayName;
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

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    public List<GalleryItemFolder> getPreloadedSubFolders() {
        return mPreloadedSubFolders;
    }

    public void setPreloadedSubFolders(List<GalleryItemFolder> preloadedSubFolders) {
        mPreloadedSubFolders = preloadedSubFolders;
    }

    public boolean isRootFolder() {
        return isRootFolder;
    }

    public void setRootFolder(boolean rootFolder) {
        isRootFolder = rootFolder;
    }

    public void setThumbnailUri(String mThumbnailUri) {
        this.mThumbnailUri = mThumbnailUri;
    }

    public String getThumbnailUri() {
        return mThumbnailUri;
    }
}
