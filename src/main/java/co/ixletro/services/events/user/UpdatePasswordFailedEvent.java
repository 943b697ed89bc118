package co.ixletro.services.events.user;

import co.ixletro.services.events.ErrorBaseEvent;

/**
 * Failed event that also carries an error code.
 */
public class UpdatePasswordFailedEvent extends ErrorBaseEvent {
    /**
     * The code is kept apart from the message so handlers can branch on it without reading the
     * text.
     */
    private final int mCode;

    public UpdatePasswordFailedEvent(String error, int errCode) {
        super(error);
        mCode = errCode;
    }

    public int getCode() {
        return mCode;
    }
}
