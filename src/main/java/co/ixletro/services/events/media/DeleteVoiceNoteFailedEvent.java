/*
 * Failure event carrying only a user-facing message passed to ErrorBaseEvent; no ids are kept.
 */
package co.ixletro.services.events.media;

import co.ixletro.services.events.ErrorBaseEvent;

public class DeleteVoiceNoteFailedEvent extends ErrorBaseEvent {
    public DeleteVoiceNoteFailedEvent(String userFriendlyErrorMessage) {
        super(userFriendlyErrorMessage);
    }
}
