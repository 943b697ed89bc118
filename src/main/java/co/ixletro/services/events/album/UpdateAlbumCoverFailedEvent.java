/*
 * Reports that setting an album cover failed, with only the message.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;

public class UpdateAlbumCoverFailedEvent extends ErrorBaseEvent {
    public UpdateAlbumCoverFailedEvent(String message) {
        super(message);
    }
}
