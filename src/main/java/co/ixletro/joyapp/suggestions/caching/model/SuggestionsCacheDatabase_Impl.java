/*
 * Backs the suggestions cache with one SQLite database of five tables, each keyed by a single
 * column. createOpenHelper gives Room a delegate that creates, drops and checks these tables for
 * schema version 6, and that connects database opening to the invalidation tracker.
 * createInvalidationTracker names the same five tables so that changes to them can be observed.
 * clearAllTables empties every table in one transaction, then checkpoints and compacts the file.
 * Each DAO getter builds its DAO on the first call, and every later call returns that same object.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SuggestionsCacheDatabase_Impl extends SuggestionsCacheDatabase {
  /**
   * Each DAO field is volatile, so a thread that reads it as non-null without taking the lock sees
   * a fully constructed DAO. It stays null until the first getter call.
   */
  private volatile CachedPhotoDao _cachedPhotoDao;

  private volatile CachedAlbumSuggestionDao _cachedAlbumSuggestionDao;

  private volatile CachedFoursquareLocationDao _cachedFoursquareLocationDao;

  private volatile CachedActivityEntryDao _cachedActivityEntryDao;

  private volatile SettingEntryDao _settingEntryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 6 is the schema version. The two hash strings are the schema identity that the open helper
    // compares with the hash stored in room_master_table to decide whether the file on disk
    // matches this schema. The first string is the one written by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table pairs a primary key with a unique index on the same column, and
        // validateMigration expects both. Adding or dropping a column or index here must be
        // mirrored there, and adding or removing a table must also be mirrored in dropAllTables,
        // clearAllTables and the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedPhotoMeta` (`fileKey` TEXT NOT NULL, `filePath` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `contentTags` TEXT, `geoHashTag` TEXT, `mBlurry` REAL NOT NULL, `mColor` REAL NOT NULL, `mDark` REAL NOT NULL, `mPHash` INTEGER NOT NULL, `mDbId` INTEGER NOT NULL, `addresses` TEXT, `takenAt` TEXT, PRIMARY KEY(`fileKey`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_CachedPhotoMeta_fileKey` ON `CachedPhotoMeta` (`fileKey`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedAlbumSuggestion` (`albumName` TEXT NOT NULL, `shouldAdvertise` INTEGER NOT NULL, `lastTimestamp` INTEGER NOT NULL, `firstTimestamp` INTEGER NOT NULL, `timeOfDayTag` TEXT, `season` TEXT, `geohash` TEXT, `locationTag` TEXT, `deltaS` REAL NOT NULL, `deltaT` REAL NOT NULL, `fileKey` TEXT NOT NULL, `segmentTagInfo` TEXT, `cachedPhotoList` TEXT, PRIMARY KEY(`fileKey`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_CachedAlbumSuggestion_fileKey` ON `CachedAlbumSuggestion` (`fileKey`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedFoursquareLocation` (`coordinates` TEXT NOT NULL, `geo_hash` TEXT, `name` TEXT, `category` TEXT, PRIMARY KEY(`coordinates`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_CachedFoursquareLocation_coordinates` ON `CachedFoursquareLocation` (`coordinates`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedActivityEntry` (`timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `type` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_CachedActivityEntry_timestamp` ON `CachedActivityEntry` (`timestamp`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SettingEntry` (`name` TEXT NOT NULL, `value` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_SettingEntry_name` ON `SettingEntry` (`name`)");
        // room_master_table holds a single row, id 42, carrying the identity hash. INSERT OR
        // REPLACE overwrites that row when the tables are re-created, instead of failing on the
        // fixed id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69dd9ebfef2b8c77ce99d8ae6ed6caf3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped. room_master_table stays, and createAllTables
        // recreates it with IF NOT EXISTS and replaces its row.
        _db.execSQL("DROP TABLE IF EXISTS `CachedPhotoMeta`");
        _db.execSQL("DROP TABLE IF EXISTS `CachedAlbumSuggestion`");
        _db.execSQL("DROP TABLE IF EXISTS `CachedFoursquareLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `CachedActivityEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `SettingEntry`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The null check covers the case where no callbacks were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set before the registered
        // callbacks run, so a callback's onOpen can already query and observe tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Any full-text sync triggers are dropped before migrating. The shadow-table map in
        // createInvalidationTracker is empty, so this schema declares no full-text tables of its
        // own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // After a migration, each table read from the file is compared with the expected layout
      // built here. The first mismatch throws an IllegalStateException showing both layouts, and
      // later tables are not checked. TableInfo.Column takes the name, the SQL type, whether the
      // column is NOT NULL, and its position in the primary key, where 0 means it is not part of
      // the key. For example, fileKey is TEXT, NOT NULL, key position 1.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCachedPhotoMeta = new HashMap<String, TableInfo.Column>(13);
        _columnsCachedPhotoMeta.put("fileKey", new TableInfo.Column("fileKey", "TEXT", true, 1));
        _columnsCachedPhotoMeta.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
        _columnsCachedPhotoMeta.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsCachedPhotoMeta.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsCachedPhotoMeta.put("contentTags", new TableInfo.Column("contentTags", "TEXT", false, 0));
        _columnsCachedPhotoMeta.put("geoHashTag", new TableInfo.Column("geoHashTag", "TEXT", false, 0));
        _columnsCachedPhotoMeta.put("mBlurry", new TableInfo.Column("mBlurry", "REAL", true, 0));
        _columnsCachedPhotoMeta.put("mColor", new TableInfo.Column("mColor", "REAL", true, 0));
        _columnsCachedPhotoMeta.put("mDark", new TableInfo.Column("mDark", "REAL", true, 0));
        _columnsCachedPhotoMeta.put("mPHash", new TableInfo.Column("mPHash", "INTEGER", true, 0));
        _columnsCachedPhotoMeta.put("mDbId", new TableInfo.Column("mDbId", "INTEGER", true, 0));
        _columnsCachedPhotoMeta.put("addresses", new TableInfo.Column("addresses", "TEXT", false, 0));
        _columnsCachedPhotoMeta.put("takenAt", new TableInfo.Column("takenAt", "TEXT", false, 0));
        // No foreign keys are expected, so an existing foreign key on this table would also fail
        // the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedPhotoMeta = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index is unique on fileKey, as created in createAllTables, and its name
        // must match exactly.
        final HashSet<TableInfo.Index> _indicesCachedPhotoMeta = new HashSet<TableInfo.Index>(1);
        _indicesCachedPhotoMeta.add(new TableInfo.Index("index_CachedPhotoMeta_fileKey", true, Arrays.asList("fileKey")));
        final TableInfo _infoCachedPhotoMeta = new TableInfo("CachedPhotoMeta", _columnsCachedPhotoMeta, _foreignKeysCachedPhotoMeta, _indicesCachedPhotoMeta);
        final TableInfo _existingCachedPhotoMeta = TableInfo.read(_db, "CachedPhotoMeta");
        // equals compares name, columns, foreign keys and indices, so a difference in type,
        // nullability, key position or index counts as a mismatch.
        if (! _infoCachedPhotoMeta.equals(_existingCachedPhotoMeta)) {
          throw new IllegalStateException("Migration didn't properly handle CachedPhotoMeta(co.ixletro.joyapp.suggestions.caching.model.CachedPhotoMeta).\n"
                  + " Expected:\n" + _infoCachedPhotoMeta + "\n"
                  + " Found:\n" + _existingCachedPhotoMeta);
        }
        final HashMap<String, TableInfo.Column> _columnsCachedAlbumSuggestion = new HashMap<String, TableInfo.Column>(13);
        _columnsCachedAlbumSuggestion.put("albumName", new TableInfo.Column("albumName", "TEXT", true, 0));
        _columnsCachedAlbumSuggestion.put("shouldAdvertise", new TableInfo.Column("shouldAdvertise", "INTEGER", true, 0));
        _columnsCachedAlbumSuggestion.put("lastTimestamp", new TableInfo.Column("lastTimestamp", "INTEGER", true, 0));
        _columnsCachedAlbumSuggestion.put("firstTimestamp", new TableInfo.Column("firstTimestamp", "INTEGER", true, 0));
        _columnsCachedAlbumSuggestion.put("timeOfDayTag", new TableInfo.Column("timeOfDayTag", "TEXT", false, 0));
        _columnsCachedAlbumSuggestion.put("season", new TableInfo.Column("season", "TEXT", false, 0));
        _columnsCachedAlbumSuggestion.put("geohash", new TableInfo.Column("geohash", "TEXT", false, 0));
        _columnsCachedAlbumSuggestion.put("locationTag", new TableInfo.Column("locationTag", "TEXT", false, 0));
        _columnsCachedAlbumSuggestion.put("deltaS", new TableInfo.Column("deltaS", "REAL", true, 0));
        _columnsCachedAlbumSuggestion.put("deltaT", new TableInfo.Column("deltaT", "REAL", true, 0));
        // fileKey, not albumName, is the key here, since it is the only column with key position
        // 1.
        _columnsCachedAlbumSuggestion.put("fileKey", new TableInfo.Column("fileKey", "TEXT", true, 1));
        _columnsCachedAlbumSuggestion.put("segmentTagInfo", new TableInfo.Column("segmentTagInfo", "TEXT", false, 0));
        _columnsCachedAlbumSuggestion.put("cachedPhotoList", new TableInfo.Column("cachedPhotoList", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedAlbumSuggestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedAlbumSuggestion = new HashSet<TableInfo.Index>(1);
        _indicesCachedAlbumSuggestion.add(new TableInfo.Index("index_CachedAlbumSuggestion_fileKey", true, Arrays.asList("fileKey")));
        final TableInfo _infoCachedAlbumSuggestion = new TableInfo("CachedAlbumSuggestion", _columnsCachedAlbumSuggestion, _foreignKeysCachedAlbumSuggestion, _indicesCachedAlbumSuggestion);
        final TableInfo _existingCachedAlbumSuggestion = TableInfo.read(_db, "CachedAlbumSuggestion");
        if (! _infoCachedAlbumSuggestion.equals(_existingCachedAlbumSuggestion)) {
          throw new IllegalStateException("Migration didn't properly handle CachedAlbumSuggestion(co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestion).\n"
                  + " Expected:\n" + _infoCachedAlbumSuggestion + "\n"
                  + " Found:\n" + _existingCachedAlbumSuggestion);
        }
        final HashMap<String, TableInfo.Column> _columnsCachedFoursquareLocation = new HashMap<String, TableInfo.Column>(4);
        // coordinates is stored as TEXT and is the sole key column.
        _columnsCachedFoursquareLocation.put("coordinates", new TableInfo.Column("coordinates", "TEXT", true, 1));
        _columnsCachedFoursquareLocation.put("geo_hash", new TableInfo.Column("geo_hash", "TEXT", false, 0));
        _columnsCachedFoursquareLocation.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCachedFoursquareLocation.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedFoursquareLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedFoursquareLocation = new HashSet<TableInfo.Index>(1);
        _indicesCachedFoursquareLocation.add(new TableInfo.Index("index_CachedFoursquareLocation_coordinates", true, Arrays.asList("coordinates")));
        final TableInfo _infoCachedFoursquareLocation = new TableInfo("CachedFoursquareLocation", _columnsCachedFoursquareLocation, _foreignKeysCachedFoursquareLocation, _indicesCachedFoursquareLocation);
        final TableInfo _existingCachedFoursquareLocation = TableInfo.read(_db, "CachedFoursquareLocation");
        if (! _infoCachedFoursquareLocation.equals(_existingCachedFoursquareLocation)) {
          throw new IllegalStateException("Migration didn't properly handle CachedFoursquareLocation(co.ixletro.joyapp.suggestions.caching.model.CachedFoursquareLocation).\n"
                  + " Expected:\n" + _infoCachedFoursquareLocation + "\n"
                  + " Found:\n" + _existingCachedFoursquareLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsCachedActivityEntry = new HashMap<String, TableInfo.Column>(5);
        // timestamp is the key, so two activity entries with the same timestamp cannot both be
        // stored.
        _columnsCachedActivityEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1));
        _columnsCachedActivityEntry.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsCachedActivityEntry.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsCachedActivityEntry.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsCachedActivityEntry.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedActivityEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedActivityEntry = new HashSet<TableInfo.Index>(1);
        _indicesCachedActivityEntry.add(new TableInfo.Index("index_CachedActivityEntry_timestamp", true, Arrays.asList("timestamp")));
        final TableInfo _infoCachedActivityEntry = new TableInfo("CachedActivityEntry", _columnsCachedActivityEntry, _foreignKeysCachedActivityEntry, _indicesCachedActivityEntry);
        final TableInfo _existingCachedActivityEntry = TableInfo.read(_db, "CachedActivityEntry");
        if (! _infoCachedActivityEntry.equals(_existingCachedActivityEntry)) {
          throw new IllegalStateException("Migration didn't properly handle CachedActivityEntry(co.ixletro.joyapp.suggestions.caching.model.CachedActivityEntry).\n"
                  + " Expected:\n" + _infoCachedActivityEntry + "\n"
                  + " Found:\n" + _existingCachedActivityEntry);
        }
        final HashMap<String, TableInfo.Column> _columnsSettingEntry = new HashMap<String, TableInfo.Column>(3);
        // These three columns must stay in step with the SettingEntry insert and update
        // statements, which bind name, value and type in that order.
        _columnsSettingEntry.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsSettingEntry.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsSettingEntry.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingEntry = new HashSet<TableInfo.Index>(1);
        _indicesSettingEntry.add(new TableInfo.Index("index_SettingEntry_name", true, Arrays.asList("name")));
        final TableInfo _infoSettingEntry = new TableInfo("SettingEntry", _columnsSettingEntry, _foreignKeysSettingEntry, _indicesSettingEntry);
        final TableInfo _existingSettingEntry = TableInfo.read(_db, "SettingEntry");
        if (! _infoSettingEntry.equals(_existingSettingEntry)) {
          throw new IllegalStateException("Migration didn't properly handle SettingEntry(co.ixletro.joyapp.suggestions.caching.model.SettingEntry).\n"
                  + " Expected:\n" + _infoSettingEntry + "\n"
                  + " Found:\n" + _existingSettingEntry);
        }
      }
    }, "69dd9ebfef2b8c77ce99d8ae6ed6caf3", "7ad7da79a6f7817e3e4e5e6355cd8c67");
    // The configured name picks the database file. The factory from the configuration decides
    // which SQLite helper opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text shadow tables and no views depend on the five tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables. A table left out here would not notify observers
    // when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CachedPhotoMeta","CachedAlbumSuggestion","CachedFoursquareLocation","CachedActivityEntry","SettingEntry");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below can
    // take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // room_master_table is not emptied, so the stored schema identity survives a clear.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CachedPhotoMeta`");
      _db.execSQL("DELETE FROM `CachedAlbumSuggestion`");
      _db.execSQL("DELETE FROM `CachedFoursquareLocation`");
      _db.execSQL("DELETE FROM `CachedActivityEntry`");
      _db.execSQL("DELETE FROM `SettingEntry`");
      // If any DELETE throws, this line is skipped and endTransaction rolls all five deletes back
      // together.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction closes, even on failure, so changes still in the
      // write-ahead log reach the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call was nested in
      // one the caller had already opened.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CachedPhotoDao cachedPhotoDao() {
    // Unlocked fast path: once the DAO is set, it is returned without taking the lock.
    if (_cachedPhotoDao != null) {
      return _cachedPhotoDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing on the first call create only one
        // DAO.
        if(_cachedPhotoDao == null) {
          _cachedPhotoDao = new CachedPhotoDao_Impl(this);
        }
        return _cachedPhotoDao;
      }
    }
  }

  /**
   * Same lazy pattern as cachedPhotoDao: one instance per database object, built on first use.
   */
  @Override
  public CachedAlbumSuggestionDao cachedAlbumSuggestionDao() {
    if (_cachedAlbumSuggestionDao != null) {
      return _cachedAlbumSuggestionDao;
    } else {
      synchronized(this) {
        if(_cachedAlbumSuggestionDao == null) {
          _cachedAlbumSuggestionDao = new CachedAlbumSuggestionDao_Impl(this);
        }
        return _cachedAlbumSuggestionDao;
      }
    }
  }

  /**
   * Same double-checked creation, guarded by the same lock on this database.
   */
  @Override
  public CachedFoursquareLocationDao cachedFoursquareLocationDao() {
    if (_cachedFoursquareLocationDao != null) {
      return _cachedFoursquareLocationDao;
    } else {
      synchronized(this) {
        if(_cachedFoursquareLocationDao == null) {
          _cachedFoursquareLocationDao = new CachedFoursquareLocationDao_Impl(this);
        }
        return _cachedFoursquareLocationDao;
      }
    }
  }

  /**
   * Built once and then shared by every caller of this database.
   */
  @Override
  public CachedActivityEntryDao cachedActivityEntryDao() {
    if (_cachedActivityEntryDao != null) {
      return _cachedActivityEntryDao;
    } else {
      synchronized(this) {
        if(_cachedActivityEntryDao == null) {
          _cachedActivityEntryDao = new CachedActivityEntryDao_Impl(this);
        }
        return _cachedActivityEntryDao;
      }
    }
  }

  /**
   * The SettingEntry DAO receives this database and runs every write inside that database's
   * transactions.
   */
  @Override
  public SettingEntryDao settingEntryDao() {
    if (_settingEntryDao != null) {
      return _settingEntryDao;
    } else {
      synchronized(this) {
        if(_settingEntryDao == null) {
          _settingEntryDao = new SettingEntryDao_Impl(this);
        }
        return _settingEntryDao;
      }
    }
  }
}
