/*
 * A GalleryItemMedia marked for Parceler. Its constructors differ in the item type they pass and
 * in whether a source type and address are set up front.
 */
package co.ixletro.photopicker.model;

import co.ixletro.photopicker.sources.PhotoSource;

import org.parceler.Parcel;

@Parcel
public class GalleryItemPhoto extends GalleryItemMedia {

    /**
     * @param type type of item
     */
    public GalleryItemPhoto(GalleryItemType type) {
        super(type);
    }

    /**
     * Used by the Parcelable wrapper before it fills in fields.
     */
    public GalleryItemPhoto() {
        super (GalleryItemType.PHOTO);
    }

    /**
     * photoUri and previewUri both start as the same uri.
     */
    public GalleryItemPhoto(PhotoSource.SourceType sourceType, String uri) {
        super (GalleryItemType.PHOTO);
        mSourceType = sourceType;
        photoUri = uri;
        previewUri = uri;
    }

}
