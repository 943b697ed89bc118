/*
 * Holds the state that photo and video items share: the media address, thumbnail and preview
 * addresses, when it was taken, its width and height, its content type, selection, sequence number
 * and parent section id. It only stores values. The photo and video Parceler wrappers read and
 * write these package-private fields directly, so the order used in those wrappers, not here,
 * defines the parcel format.
 */
package co.ixletro.photopicker.model;

import org.threeten.bp.ZonedDateTime;

public class GalleryItemMedia extends GalleryItem {
    int parentSectionId;
    /**
     * A threeten ZonedDateTime, which the wrappers parcel with writeSerializable and
     * readSerializable.
     */
    ZonedDateTime dateTaken;
    String photoUri;
    // identifier of this object for the server (if any)
    String remoteId;
    // thumbnail may be different than the original
    String thumbnailPhotoUri;
    boolean selected;
    int width;
    int height;
    String previewUri;
    String mContentType;
    /**
     * Starts at 0 for every item until setSequenceNumber changes it.
     */
    int sequenceNumber = 0;

    /**
     * The type goes straight to GalleryItem. Subclass constructors supply PHOTO or VIDEO, or
     * whatever type the caller passes.
     */
    public GalleryItemMedia(GalleryItemType type) {
        super(type);
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public int getParentSectionId() {
        return parentSectionId;
    }

    public void setParentSectionId(int parentSectionId) {
        this.parentSectionId = parentSectionId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ZonedDateTime getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(ZonedDateTime dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public String getThumbnailPhotoUri() {
        return thumbnailPhotoUri;
    }

    public void setThumbnailPhotoUri(String thumbnailPhotoUri) {
        this.thumbnailPhotoUri = thumbnailPhotoUri;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPreviewUri() { return previewUri; }

    public void setPreviewUri(String previewUri) {
        this.previewUri = previewUri;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }
}
