/*
 * Reports a failed album fetch with the album id and a FailureReason code.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;
import co.ixletro.services.jobs.FailureReason;

public class GetAlbumFailedEvent extends ErrorBaseEvent {

    private final String mAlbumId;
    private final FailureReason mCode;

    /**
     * The order is album id, then message, then code; both leading arguments are strings, so
     * passing them swapped still compiles.
     */
    public GetAlbumFailedEvent(String albumId, String message, FailureReason code) {
        super(message);
        mAlbumId = albumId;
        mCode = code;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public FailureReason getCode() {
        return mCode;
    }
}
