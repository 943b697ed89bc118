/*
 * Reports a failed fetch of an album's media, with the album id and a FailureReason exposed
 * through getCode.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;
import co.ixletro.services.jobs.FailureReason;

public class GetAlbumMediaFailedEvent extends ErrorBaseEvent {

    private final String mAlbumId;
    /**
     * Stays UNKNOWN when the two-argument constructor is used; only the three-argument one
     * overrides it, storing whatever reason is passed, null included.
     */
    private FailureReason mFailureReason = FailureReason.UNKNOWN;

    public GetAlbumMediaFailedEvent(String albumId, String message) {
        super(message);
        mAlbumId = albumId;
    }

    public GetAlbumMediaFailedEvent(String albumId, String message, FailureReason reason) {
        super(message);
        mAlbumId = albumId;
        mFailureReason = reason;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public FailureReason getCode() {
        return mFailureReason;
    }
}
