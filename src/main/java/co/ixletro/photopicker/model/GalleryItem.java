/*
 * Base entry of the gallery lists, marked for Parceler so that GalleryItem$$Parcelable can read
 * and write its package-private fields directly. Each item carries its kind from GalleryItemType,
 * a section start position that defaults to 0, a selectable flag that starts true, and an optional
 * photo source type.
 */
package co.ixletro.photopicker.model;

import co.ixletro.photopicker.sources.PhotoSource;

import org.parceler.Parcel;

@Parcel
public class GalleryItem {
    int sectionFirstPosition = 0;
    GalleryItemType type;
    boolean mSelectable = true;
    PhotoSource.SourceType mSourceType;

    /**
     * The parcel reader uses this constructor: it creates an empty item and then fills its fields,
     * so type stays null until set.
     */
    public GalleryItem() {
    }

    public GalleryItem(GalleryItemType type) {
        this.type = type;
    }


    public GalleryItemType getType() {
        return type;
    }

    public int getSectionFirstPosition() {
        return sectionFirstPosition;
    }

    public void setSectionFirstPosition(int sectionFirstPosition) {
        this.sectionFirstPosition = sectionFirstPosition;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public void setSelectable(boolean selectable) {
        this.mSelectable = selectable;
    }

    public PhotoSource.SourceType getSourceType() {
        return mSourceType;
    }

    public void setSourceType(PhotoSource.SourceType sourceType) {
        this.mSourceType = sourceType;
    }

    public enum GalleryItemType {
        SECTION, PHOTO, VIDEO, FOLDER, DESCRIPTION
    }
}
