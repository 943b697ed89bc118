/*
 * Room data access for CachedFoursquareLocation rows: single insert, update and lookup by
 * coordinates, plus an observable view of the whole table.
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
public interface CachedFoursquareLocationDao {

    /**
     * ABORT throws on an existing coordinates key, so look the row up first and update it instead.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertCachedLocation(CachedFoursquareLocation mPopularLocation);

    @Update
    void updateCachedLocation(CachedFoursquareLocation mPopularLocation);

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM CachedFoursquareLocation WHERE coordinates = :coordinates")
    CachedFoursquareLocation fetchOneCachedLocationByCoordinates(String coordinates);

    @Query("SELECT * FROM CachedFoursquareLocation")
    LiveData<List<CachedFoursquareLocation>> cachedLocationsChanged();
}
