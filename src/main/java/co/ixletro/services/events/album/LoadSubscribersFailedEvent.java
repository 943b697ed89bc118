/*
 * Reports that loading subscribers failed, carrying only the error message.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;

public class LoadSubscribersFailedEvent extends ErrorBaseEvent {
    public LoadSubscribersFailedEvent(String message) {
        super(message);
    }
}
