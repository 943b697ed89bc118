/*
 * Plain data holder that callers fill through its setters. Parceler builds its Parcel from these
 * fields, and the public no-argument constructor lets it create the object on the receiving side.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import org.parceler.Parcel;

/**
 * What the photo viewer shows: a person's face (image URL), a place or a category (title), with
 * the id of that resource. Passed between screens with Parcels.wrap.
 */
@Parcel
public class PhotoViewerViewModel {

    /**
     * Selects which of the three kinds the viewer shows; it stays null until a caller sets it.
     */
    public enum PhotoViewType {
        FACE,
        PLACE,
        CATEGORY
    }

    /**
     * All four fields start as null.
     */
    String title;
    String imageUrl;
    String resourceId;
    PhotoViewType photoViewType;

    public PhotoViewerViewModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public PhotoViewType getPhotoViewType() {
        return photoViewType;
    }

    public void setPhotoViewType(PhotoViewType photoViewType) {
        this.photoViewType = photoViewType;
    }
}
