/*
 * Event carrying one album id, set in the constructor and read through getAlbumId.
 */
package co.ixletro.services.jobs.albums;

public class AlbumCoverChangedEvent {
    String mAlbumId;

    public AlbumCoverChangedEvent(String albumId) {
        this.mAlbumId = albumId;
    }

    public String getAlbumId() {
        return mAlbumId;
    }
}
