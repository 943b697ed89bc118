/*
 * Reports that listing folders for one photo source failed, with the message held by the error
 * base class and the source type kept here.
 */
package co.ixletro.services.events.photosources;

import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.events.ErrorBaseEvent;

public class FetchSourceFoldersFailedEvent extends ErrorBaseEvent {
    PhotoSource.SourceType mSourceType;
    private boolean mNeedsAuthorization;

    public FetchSourceFoldersFailedEvent(String message, PhotoSource.SourceType sourceType) {
        super(message);
        mSourceType = sourceType;
    }

    public FetchSourceFoldersFailedEvent(String message,
                                         PhotoSource.SourceType sourceType,
                                         boolean needsAuthorization) {
        // Delegates the message and source type to the other constructor, then records whether the
        // failure needs authorization; otherwise the flag is false until setNeedsAuthorization
        // changes it.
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
