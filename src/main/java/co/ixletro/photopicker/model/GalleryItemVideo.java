/*
 * A GalleryItemMedia of type VIDEO, marked for Parceler, that adds a duration, trim start and end,
 * and a needs-trimming flag. All four are plain stored values with no checks between them, and the
 * video wrapper copies them directly. getUri returns the same photoUri field that photos use.
 */
package co.ixletro.photopicker.model;

import co.ixletro.photopicker.sources.PhotoSource;

import org.parceler.Parcel;

@Parcel
public class GalleryItemVideo extends GalleryItemMedia {
    int mDuration;
    int mTrimStart;
    int mTrimEnd;
    boolean mNeedsTrimming;

    public GalleryItemVideo() {
        super (GalleryItemType.VIDEO);
    }

    /**
     * previewUri starts equal to photoUri, as in the photo constructor.
     */
    public GalleryItemVideo(PhotoSource.SourceType sourceType, String uri) {
        super(GalleryItemType.VIDEO);
        mSourceType = sourceType;
        photoUri = uri;
        previewUri = photoUri;
    }

    public String getUri() {
        return photoUri;
    }

    /**
     * Stored as given, with no check against the trim start or trim end.
     */
    public void setDuration(int duration) {
        mDuration = duration;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getTrimStart() {
        return mTrimStart;
    }

    public void setTrimStart(int trimStart) {
        mTrimStart = trimStart;
    }

    public int getTrimEnd() {
        return mTrimEnd;
    }

    public void setTrimEnd(int trimEnd) {
        mTrimEnd = trimEnd;
    }

    public boolean needsTrimming() {
        return mNeedsTrimming;
    }

    public void setNeedsTrimming(boolean needsTrimming) {
        mNeedsTrimming = needsTrimming;
    }

}
