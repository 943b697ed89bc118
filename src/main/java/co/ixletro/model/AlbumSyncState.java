/*
 * Database model that records when one album's media was last synced, keyed by album id. The sync
 * time is read and written under a shared lock, so concurrent threads see a whole value.
 */
package co.ixletro.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class AlbumSyncState extends BaseModel {

    ZonedDateTime albumMediaSyncAt;

    String albumId;

    final Object lock = new Object();

    AlbumSyncState() {}

    public AlbumSyncState(String albumId) {
        this.albumId = albumId;
    }

    public ZonedDateTime getAlbumMediaSyncAt() {
        synchronized(lock) {
            // Null stays null; otherwise subtracting zero seconds yields an equal time.
            return albumMediaSyncAt == null ? null : albumMediaSyncAt.minus(0, ChronoUnit.SECONDS);
        }
    }

    public void setAlbumMediaSyncAt(ZonedDateTime lastChecked) {
        synchronized(lock) {
            this.albumMediaSyncAt = lastChecked;
        }
    }

    public String getAlbumId() {
        return albumId;
    }
}
