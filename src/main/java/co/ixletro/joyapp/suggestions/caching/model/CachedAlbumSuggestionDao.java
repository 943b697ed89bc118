/*
 * Room operations over cached album suggestions: inserts that replace by file key, LiveData reads
 * that deliver again when the table changes, and updates that set the shouldAdvertise flag.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CachedAlbumSuggestionDao {

    /**
     * REPLACE removes any row with the same primary key before inserting, so caching an album
     * again overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCachedAlbumSuggestion(CachedAlbumSuggestion curr);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultipleCachedAlbumSuggestions(List<CachedAlbumSuggestion> albumSuggestion);

    @Update
    void updateCachedAlbumSuggestion(CachedAlbumSuggestion curr);

    /**
     * Returns at most ten advertisable rows, newest lastTimestamp first.
     */
    @Query("SELECT * from cachedalbumsuggestion WHERE shouldAdvertise = 1 ORDER by lastTimestamp DESC LIMIT 10")
    LiveData<List<CachedAlbumSuggestion>> getMostRecentSuggestions();

    @Query("SELECT * from cachedalbumsuggestion")
    LiveData<List<CachedAlbumSuggestion>> cachedAlbumsChanged();

    @Query("SELECT * from cachedalbumsuggestion WHERE fileKey is :name" )
    CachedAlbumSuggestion fetchOneCachedAlbumSuggestionbyFileKey(String name);

    /**
     * The boxed Long lets an empty table return null instead of a number.
     */
    @Query("SELECT lastTimestamp from cachedalbumsuggestion ORDER BY lastTimestamp DESC LIMIT 1")
    Long getMostRecentAlbumTimestamp();

    /**
     * IS compares like = but also matches when both sides are null.
     */
    @Query("UPDATE cachedalbumsuggestion SET shouldAdvertise = 0 WHERE fileKey is :fileKey")
    void setSuggestionAsNotAdvertisable(String fileKey);

    /**
     * Sets the flag on every row, undoing all earlier exclusions.
     */
    @Query("UPDATE cachedalbumsuggestion SET shouldAdvertise = 1")
    void setAllAdvertisable();


}
