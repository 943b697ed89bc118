/*
 * Reports a failed device removal by passing its error message to ErrorBaseEvent.
 */
package co.ixletro.services.events.user;

import co.ixletro.services.events.ErrorBaseEvent;

public class RemoveDeviceFailedEvent extends ErrorBaseEvent {
    public RemoveDeviceFailedEvent(String error) {
        super(error);
    }
}
