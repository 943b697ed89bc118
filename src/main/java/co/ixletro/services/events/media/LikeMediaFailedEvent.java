/*
 * Failure event holding only a user-facing message, passed unchanged to ErrorBaseEvent.
 */
package co.ixletro.services.events.media;

import co.ixletro.services.events.ErrorBaseEvent;

public class LikeMediaFailedEvent extends ErrorBaseEvent {
    public LikeMediaFailedEvent(String userFriendlyErrorMessage) {
        super(userFriendlyErrorMessage);
    }
}
