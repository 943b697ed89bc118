/*
 * Reports that saving album settings failed, passing only the message upward.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;

public class UpdateAlbumSettingsFailedEvent extends ErrorBaseEvent {
    public UpdateAlbumSettingsFailedEvent(String message) {
        super(message);
    }
}
