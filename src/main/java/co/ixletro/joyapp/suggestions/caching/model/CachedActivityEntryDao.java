/*
 * Declares the Room operations for activity entries, which are addressed by timestamp: insert,
 * update, lookups of one entry or the latest entry, a read of a time window, and pruning by age.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CachedActivityEntryDao {

    /**
     * ABORT makes an insert with a timestamp that already exists throw instead of overwriting the
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertActivityEntry(CachedActivityEntry curr);

    @Update
    void updateCachedActivity(CachedActivityEntry entry);

    @Query("SELECT * FROM CachedActivityEntry WHERE timestamp = :timestamp")
    CachedActivityEntry fetchOneCachedActivityEntry(long timestamp);

    /**
     * Only strictly older rows are removed: with oldest 1000, a row at 999 goes and one at 1000
     * stays. The returned count is the number deleted.
     */
    @Query("DELETE FROM CachedActivityEntry WHERE timestamp < :oldest")
    int purgeOldEntries(long oldest);

    @Query("SELECT * FROM CachedActivityEntry order by timestamp DESC LIMIT 1")
    CachedActivityEntry fetchLastActivityEntry();

    /**
     * The lower bound is exclusive, and rows come back newest first.
     */
    @Query("SELECT * FROM CachedActivityEntry WHERE timestamp > :timestamp order by timestamp DESC")
    List<CachedActivityEntry> fetchActivityEntriesFromTimestamp(long timestamp);



}
