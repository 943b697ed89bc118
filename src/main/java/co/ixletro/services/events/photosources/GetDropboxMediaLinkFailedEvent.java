/*
 * Reports that resolving a media link failed, carrying only the error message.
 */
package co.ixletro.services.events.photosources;

import co.ixletro.services.events.ErrorBaseEvent;

public class GetDropboxMediaLinkFailedEvent extends ErrorBaseEvent {
    public GetDropboxMediaLinkFailedEvent(String message) {
        super(message);
    }
}
