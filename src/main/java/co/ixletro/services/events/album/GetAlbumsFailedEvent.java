/*
 * Reports a failed album-list fetch, keeping the albums type and the job id of the request beside
 * the message.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;
import co.ixletro.services.jobs.albums.AlbumsType;

public class GetAlbumsFailedEvent extends ErrorBaseEvent {

    private AlbumsType mAlbumsType;
    private String mJobId;

    public GetAlbumsFailedEvent(String message, AlbumsType type, String jobId) {
        super(message);
        mAlbumsType = type;
        mJobId = jobId;
    }

    public String getJobId() {
        return mJobId;
    }
}
