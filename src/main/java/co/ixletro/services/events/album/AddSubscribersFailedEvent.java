/*
 * Reports a failed subscriber addition, passing only its message to the error base.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;

public class AddSubscribersFailedEvent extends ErrorBaseEvent {
    public AddSubscribersFailedEvent(String message) {
        super(message);
    }
}
