/*
 * Declares Room access to cached photo metadata: single and batch inserts and an update, all of
 * which abort on conflict, a lookup of one row by fileKey, and a paged read ordered by takenAt.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CachedPhotoDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertCachedPhoto(CachedPhotoMeta cachedPhotoMeta);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleCachedPhotos(List<CachedPhotoMeta> cachedPhotoMetas);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateCachedPhoto(CachedPhotoMeta cachedPhotoMeta);

    @Query("SELECT * FROM CachedPhotoMeta WHERE fileKey = :fileKey")
    CachedPhotoMeta fetchOneCachedPhotobyFileKey(String fileKey);

    /**
     * pageNo is bound as OFFSET, so it counts rows skipped, not pages.
     */
    @Query("SELECT * FROM CachedPhotoMeta order by takenAt LIMIT :pageSize OFFSET :pageNo")
    List<CachedPhotoMeta> fetchAllCachedPhotos(int pageNo, int pageSize);
}
