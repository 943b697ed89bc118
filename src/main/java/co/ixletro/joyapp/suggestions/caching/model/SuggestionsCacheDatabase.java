/*
 * Declares the database with five DAO accessors, one per cached table.
 * SuggestionsCacheDatabase_Impl supplies the schema, the open helper and the lazily built DAO
 * instances.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import androidx.room.RoomDatabase;

public abstract class SuggestionsCacheDatabase extends RoomDatabase{
    public abstract CachedPhotoDao cachedPhotoDao();
    public abstract CachedAlbumSuggestionDao cachedAlbumSuggestionDao();
    public abstract CachedFoursquareLocationDao cachedFoursquareLocationDao();
    public abstract CachedActivityEntryDao cachedActivityEntryDao();
    public abstract SettingEntryDao settingEntryDao();
}
