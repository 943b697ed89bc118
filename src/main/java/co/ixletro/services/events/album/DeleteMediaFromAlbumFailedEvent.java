/*
 * Reports a failed media removal from an album, passing only the message upward.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;

public class DeleteMediaFromAlbumFailedEvent extends ErrorBaseEvent {

    public DeleteMediaFromAlbumFailedEvent(String message) {
        super(message);
    }
}
