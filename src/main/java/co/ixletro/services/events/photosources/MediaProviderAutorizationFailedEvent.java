/*
 * Reports that authorizing against a media provider failed, keeping the source type and passing
 * the message to the error base class; the source type comes first in the constructor's arguments.
 */
package co.ixletro.services.events.photosources;

import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.events.ErrorBaseEvent;

public class MediaProviderAutorizationFailedEvent extends ErrorBaseEvent {
    PhotoSource.SourceType mSourceType;

    public MediaProviderAutorizationFailedEvent(
            PhotoSource.SourceType sourceType, String message) {
        super(message);
        mSourceType = sourceType;
    }

    public PhotoSource.SourceType getSourceType() {
        return mSourceType;
    }
}
