/*
 * Reports a failed album creation with only a message for the error base.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;

public class CreateAlbumFailedEvent extends ErrorBaseEvent {
    public CreateAlbumFailedEvent(String message) {
        super(message);
    }
}
