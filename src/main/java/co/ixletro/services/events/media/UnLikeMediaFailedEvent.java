/*
 * Failure event holding only a user-facing message, passed unchanged to ErrorBaseEvent.
 */
package co.ixletro.services.events.media;

import co.ixletro.services.events.ErrorBaseEvent;

public class UnLikeMediaFailedEvent extends ErrorBaseEvent {
    public UnLikeMediaFailedEvent(String userFriendlyErrorMessage) {
        super(userFriendlyErrorMessage);
    }
}
