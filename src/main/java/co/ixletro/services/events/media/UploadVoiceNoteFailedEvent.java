/*
 * Failure event carrying only a user-facing message, passed unchanged to ErrorBaseEvent.
 */
package co.ixletro.services.events.media;

import co.ixletro.services.events.ErrorBaseEvent;

public class UploadVoiceNoteFailedEvent extends ErrorBaseEvent {
    public UploadVoiceNoteFailedEvent(String userFriendlyErrorMessage) {
        super(userFriendlyErrorMessage);
    }
}
