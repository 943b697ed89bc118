/*
 * Reports that fetching albums from one photo source failed, passing the message to the error base
 * class and keeping the source type for receivers.
 */
package co.ixletro.services.events.photosources;

import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.events.ErrorBaseEvent;

public class FetchGalleryAlbumsFailedEvent extends ErrorBaseEvent {
    PhotoSource.SourceType mSourceType;
    private boolean mNeedsAuthorization;

    public FetchGalleryAlbumsFailedEvent(String message, PhotoSource.SourceType sourceType) {
        super(message);
        mSourceType = sourceType;
    }

    public FetchGalleryAlbumsFailedEvent(String message,
                                         PhotoSource.SourceType sourceType,
                                         boolean needsAuthorization) {
        // Chains to the two-argument constructor first, so the message and source type are set
        // before the authorization flag; with the two-argument constructor alone the flag stays
        // false.
        this(message, sourceType);
        mNeedsAuthorization = needsAuthorization;
    }

    public PhotoSource.SourceType getSourceType() {
        return mSourceType;
    }

    public boolean isNeedsAuthorization() {
        return mNeedsAuthorization;
    }

    public void setNeedsAuthorization(boolean needsAuthorization) {
        mNeedsAuthorization = needsAuthorization;
    }
}
