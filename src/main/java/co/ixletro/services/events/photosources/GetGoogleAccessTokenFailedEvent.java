/*
 * Reports that obtaining an access token failed, carrying only the error message.
 */
package co.ixletro.services.events.photosources;

import co.ixletro.services.events.ErrorBaseEvent;

public class GetGoogleAccessTokenFailedEvent extends ErrorBaseEvent {
    public GetGoogleAccessTokenFailedEvent(String message) {
        super(message);
    }
}
