/*
 * Concrete GroupBadgeDatabase that tells Room how to create, open, check and clear the badge
 * schema, and hands out a single DAO. The open helper's delegate builds the badge table and Room's
 * bookkeeping table, checks the table shape after a migration, and forwards create and open events
 * to registered callbacks.
 */
package co.ixletro.joyapp.services.badging;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class GroupBadgeDatabase_Impl extends GroupBadgeDatabase {
  /**
   * Volatile, so other threads in the double-checked lookup below see the lazily created DAO fully
   * built.
   */
  private volatile GroupBadgeDao _groupBadgeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // groupId is the primary key and NOT NULL, so at most one badge row exists per group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationBadgeEntry` (`count` INTEGER NOT NULL, `groupId` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the same schema hash that RoomOpenHelper receives below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '977eea1eaeda622704f40785ab7f58a2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `NotificationBadgeEntry`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker is set up before user callbacks run,
        // so those callbacks can already use this database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected table shape (two non-null columns, groupId as primary key position
      // 1, no foreign keys or indices) and throws if the table on disk differs.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNotificationBadgeEntry = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationBadgeEntry.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsNotificationBadgeEntry.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationBadgeEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationBadgeEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationBadgeEntry = new TableInfo("NotificationBadgeEntry", _columnsNotificationBadgeEntry, _foreignKeysNotificationBadgeEntry, _indicesNotificationBadgeEntry);
        final TableInfo _existingNotificationBadgeEntry = TableInfo.read(_db, "NotificationBadgeEntry");
        if (! _infoNotificationBadgeEntry.equals(_existingNotificationBadgeEntry)) {
          throw new IllegalStateException("Migration didn't properly handle NotificationBadgeEntry(co.ixletro.joyapp.services.badging.NotificationBadgeEntry).\n"
                  + " Expected:\n" + _infoNotificationBadgeEntry + "\n"
                  + " Found:\n" + _existingNotificationBadgeEntry);
        }
      }
    }, "977eea1eaeda622704f40785ab7f58a2", "4b73a10ad3257f16a557e757846cfbb2");
    // The name from the configuration and the callback above decide which database file opens and
    // how it is set up.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only NotificationBadgeEntry is watched, since there are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotificationBadgeEntry");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM all do disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NotificationBadgeEntry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run after the transaction ends. SQLite does not allow VACUUM
      // inside a transaction, which is why inTransaction is checked.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: once the DAO exists, the fast path skips the lock, and the second null
   * check inside the lock stops two threads from each building one.
   */
  @Override
  public GroupBadgeDao groupBadgeDao() {
    if (_groupBadgeDao != null) {
      return _groupBadgeDao;
    } else {
      synchronized(this) {
        if(_groupBadgeDao == null) {
          _groupBadgeDao = new GroupBadgeDao_Impl(this);
        }
        return _groupBadgeDao;
      }
    }
  }
}
