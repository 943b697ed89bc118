/*
 * Reports a failed email addition by passing its error message to ErrorBaseEvent.
 */
package co.ixletro.services.events.user;

import co.ixletro.services.events.ErrorBaseEvent;

public class AddUserEmailFailedEvent extends ErrorBaseEvent {

    public AddUserEmailFailedEvent(String error) {
        super(error);
    }
}
