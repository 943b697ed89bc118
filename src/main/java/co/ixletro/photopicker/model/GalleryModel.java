/*
 * Holds the gallery items loaded from one source type together with a folder counter and a media
 * counter, and answers whether the items are folders, media or a mix. The counters are kept apart
 * from the item list: callers raise them with the increment methods, and only the folder count can
 * be cleared, through resetFolderCount.
 */
package co.ixletro.photopicker.model;

import co.ixletro.photopicker.sources.PhotoSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the Gallery data model.
 */
public class GalleryModel {

    protected PhotoSource.SourceType mSourceType;

    protected List<GalleryItem> mGalleryItems;

    protected int mFolderCount;

    protected int mMediaCount;

    public GalleryModel(PhotoSource.SourceType sourceType) {
        mSourceType = sourceType;
        mGalleryItems = new ArrayList<>();
    }

    public PhotoSource.SourceType getSourceType() {
        return mSourceType;
    }

    public void setSourceType(PhotoSource.SourceType sourceType) {
        mSourceType = sourceType;
    }

    public List<GalleryItem> getGalleryItems() {
        return mGalleryItems;
    }

    public void setGalleryItems(List<GalleryItem> galleryItems) {
        mGalleryItems = galleryItems;
    }

    /**
     * Appends to the current list, so it fails with NullPointerException after
     * setGalleryItems(null).
     */
    public void addGalleryItems(List<GalleryItem> galleryItems) {
        mGalleryItems.addAll(galleryItems);
    }

    public void resetFolderCount() {
        mFolderCount = 0;
    }

    public void incrementFolderCount() {
        mFolderCount++;
    }

    public int getFolderCount() {
        return mFolderCount;
    }

    /**
     * SECTION and DESCRIPTION items never count, and the scan stops at the first FOLDER.
     */
    public boolean containsFolders() {
        if (mGalleryItems.size() == 0)
            return false;
        for (GalleryItem galleryItem : mGalleryItems) {
            if (!isSectionOrDescription(galleryItem.getType()) && galleryItem.getType() == GalleryItem.GalleryItemType.FOLDER) {
                return true;
            }
        }
        return false;
    }

    private boolean isSectionOrDescription(GalleryItem.GalleryItemType type) {
        return type == GalleryItem.GalleryItemType.DESCRIPTION || type == GalleryItem.GalleryItemType.SECTION;
    }

    /**
     * Headers are skipped, so a non-empty list holding only SECTION items returns true, while
     * [SECTION, FOLDER, PHOTO] returns false when it reaches the PHOTO.
     */
    public boolean containsOnlyFolders() {
        if (mGalleryItems.size() == 0)
            return false;
        for (GalleryItem galleryItem : mGalleryItems) {
            if (!isSectionOrDescription(galleryItem.getType()) && galleryItem.getType() != GalleryItem.GalleryItemType.FOLDER) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty list returns false. Otherwise every item must be PHOTO, VIDEO, SECTION or
     * DESCRIPTION, so a single FOLDER makes the result false.
     */
    public boolean containsOnlyMedia() {
        if (mGalleryItems.size() == 0)
            return false;
        for (GalleryItem galleryItem : mGalleryItems) {
            if (!(isSectionOrDescription(galleryItem.getType()) || galleryItem.getType() == GalleryItem.GalleryItemType.PHOTO || galleryItem.getType() == GalleryItem.GalleryItemType.VIDEO)) {
                return false;
            }
        }
        return true;
    }

    public void incrementMediaCount() {
        mMediaCount++;
    }

    public int getMediaCount() {
        return mMediaCount;
    }
}
