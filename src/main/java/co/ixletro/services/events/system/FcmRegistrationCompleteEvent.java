/*
 * Signals that registration finished, and the caller passes the result type to BaseEvent.
 */
package co.ixletro.services.events.system;

import co.ixletro.services.events.BaseEvent;

public class FcmRegistrationCompleteEvent extends BaseEvent {
    public FcmRegistrationCompleteEvent(Type result) {
        super(result);
    }
}
