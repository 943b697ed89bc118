/*
 * ErrorBaseEvent for a failed content copy or a cancelled content job; the message may be null.
 */
package co.ixletro.joyapp.services.events.system;

import co.ixletro.services.events.ErrorBaseEvent;

public class ContentProviderExtractionFailedEvent extends ErrorBaseEvent {
    public ContentProviderExtractionFailedEvent(String errorMessage) {
        super(errorMessage);
    }
}
