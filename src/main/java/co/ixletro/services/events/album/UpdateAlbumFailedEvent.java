/*
 * Reports a failed album update and which Action was being performed, so one event covers several
 * operations.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;

public class UpdateAlbumFailedEvent extends ErrorBaseEvent {

    private final Action mAction;

    public UpdateAlbumFailedEvent(String message, Action action) {
        super(message);
        mAction = action;
    }

    public Action getAction() {
        return mAction;
    }

}
