/*
 * Reports a failed album deletion with its message, album id and integer code.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.ErrorBaseEvent;

public class DeleteAlbumFailedEvent extends ErrorBaseEvent {

    private String mAlbumId;
    private final int mCode;

    /**
     * The message comes first here, before the album id.
     */
    public DeleteAlbumFailedEvent(String message, String albumId, int code) {
        super(message);
        mAlbumId = albumId;
        mCode = code;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public int getCode() {
        return mCode;
    }
}
