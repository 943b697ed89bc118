/*
 * Implements the activity-entry DAO on a RoomDatabase. The constructor prepares one insert
 * adapter, one update adapter and one shared delete statement, and the adapters bind the five
 * entity columns in a fixed order. Write methods run their statement inside a transaction that is
 * begun, marked successful and ended, so a failure rolls it back. Read methods bind their argument
 * into a pooled RoomSQLiteQuery, copy the cursor columns by name onto new CachedActivityEntry
 * objects, and close the cursor and release the query in finally. Every method first asserts that
 * it is not inside a suspending transaction.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CachedActivityEntryDao_Impl implements CachedActivityEntryDao {
  /**
   * The database that every adapter and statement is bound to; it also supplies the transaction
   * calls.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCachedActivityEntry;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedActivityEntry;

  private final SharedSQLiteStatement __preparedStmtOfPurgeOldEntries;

  public CachedActivityEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are filled by 1-based position, so the bind order below must match the INSERT
    // column list: timestamp, latitude, longitude, type, duration.
    this.__insertionAdapterOfCachedActivityEntry = new EntityInsertionAdapter<CachedActivityEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CachedActivityEntry`(`timestamp`,`latitude`,`longitude`,`type`,`duration`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedActivityEntry value) {
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getDuration());
      }
    };
    this.__updateAdapterOfCachedActivityEntry = new EntityDeletionOrUpdateAdapter<CachedActivityEntry>(__db) {
      @Override
      public String createQuery() {
        // The row is found by the entry's own timestamp, which is bound both as the new value and
        // in the WHERE clause. Changing an entry's timestamp therefore aims the update at a
        // different row, and when no row matches, nothing changes and no error is raised.
        return "UPDATE OR ABORT `CachedActivityEntry` SET `timestamp` = ?,`latitude` = ?,`longitude` = ?,`type` = ?,`duration` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedActivityEntry value) {
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getDuration());
        // The sixth placeholder is the WHERE key, taken from the same timestamp as the first.
        stmt.bindLong(6, value.getTimestamp());
      }
    };
    // The shared statement is compiled once and reused, so each use must acquire it and release it
    // afterwards, as purgeOldEntries does.
    this.__preparedStmtOfPurgeOldEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CachedActivityEntry WHERE timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public void insertActivityEntry(CachedActivityEntry curr) {
    __db.assertNotSuspendingTransaction();
    // Ending the transaction without setTransactionSuccessful rolls it back, so an ABORT conflict
    // thrown by insert leaves the table unchanged and reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedActivityEntry.insert(curr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCachedActivity(CachedActivityEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is dropped here.
      __updateAdapterOfCachedActivityEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int purgeOldEntries(long oldest) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and released in finally after the
    // transaction ends, so it returns to reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfPurgeOldEntries.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, oldest);
    __db.beginTransaction();
    try {
      // The number of deleted rows becomes the method's return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfPurgeOldEntries.release(_stmt);
    }
  }

  @Override
  public CachedActivityEntry fetchOneCachedActivityEntry(long timestamp) {
    final String _sql = "SELECT * FROM CachedActivityEntry WHERE timestamp = ?";
    // acquire is given the number of arguments, which is one here. The pooled query must be
    // released, and the finally block does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter, and a missing
      // column throws instead of reading the wrong data.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final CachedActivityEntry _result;
      // Only the first row is read; when nothing matches, the result is null rather than an empty
      // entry.
      if(_cursor.moveToFirst()) {
        _result = new CachedActivityEntry();
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CachedActivityEntry fetchLastActivityEntry() {
    final String _sql = "SELECT * FROM CachedActivityEntry order by timestamp DESC LIMIT 1";
    // The query takes no arguments, so it gets zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final CachedActivityEntry _result;
      // Descending order with LIMIT 1 makes this the newest entry; an empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = new CachedActivityEntry();
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CachedActivityEntry> fetchActivityEntriesFromTimestamp(long timestamp) {
    final String _sql = "SELECT * FROM CachedActivityEntry WHERE timestamp > ? order by timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      // The capacity is set to the row count up front. An empty result gives an empty list, never
      // null.
      final List<CachedActivityEntry> _result = new ArrayList<CachedActivityEntry>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reads each row once, newest first.
      while(_cursor.moveToNext()) {
        final CachedActivityEntry _item;
        _item = new CachedActivityEntry();
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
