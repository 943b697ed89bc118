/*
 * Reports a failed activity fetch by passing its error message to ErrorBaseEvent.
 */
package co.ixletro.services.events.user;

import co.ixletro.services.events.ErrorBaseEvent;

public class GetActivityFailedEvent extends ErrorBaseEvent {
    public GetActivityFailedEvent(String error) {
        super(error);
    }
}
