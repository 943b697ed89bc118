/*
 * Reports a failed FAQ fetch by passing its error message to ErrorBaseEvent.
 */
package co.ixletro.services.events.staticpages;

import co.ixletro.services.events.ErrorBaseEvent;

public class GetFAQFailedEvent extends ErrorBaseEvent {
    public GetFAQFailedEvent(String error) {
        super(error);
    }
}
