/*
 * Event carrying the id of an album that has been deleted.
 */
package co.ixletro.services.system.events;

public class AlbumDeletedEvent {

    String mAlbumId;

    public AlbumDeletedEvent(String albumId) {
        mAlbumId = albumId;
    }

    public String getAlbumId() {
        return mAlbumId;
    }
}
