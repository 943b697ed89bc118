/*
 * Reports a failed subscriber removal with only its message and no album id.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;

public class RemoveSubscribersFailedEvent extends ErrorBaseEvent {
    public RemoveSubscribersFailedEvent(String message) {
        super(message);
    }
}
