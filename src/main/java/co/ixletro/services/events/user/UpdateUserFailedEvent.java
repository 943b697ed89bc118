/*
 * Reports a failed user update by passing its error message to ErrorBaseEvent.
 */
package co.ixletro.services.events.user;

import co.ixletro.services.events.ErrorBaseEvent;

public class UpdateUserFailedEvent extends ErrorBaseEvent {
    public UpdateUserFailedEvent(String error) {
        super(error);
    }
}
