/*
 * Persists named settings in the SettingEntry table, keyed by name, through Room. The constructor
 * builds an insert adapter, an update adapter and a shared delete statement, all bound to one
 * database. Insert, update and delete each run in their own transaction, which commits only if the
 * statement finishes without throwing. The read builds at most one SettingEntry from the first
 * matching row, or returns null.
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

@SuppressWarnings("unchecked")
public final class SettingEntryDao_Impl extends SettingEntryDao {
  /**
   * Database whose transactions wrap every write below and against which every read is run.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSettingEntry;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSettingEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSettingEntry;

  public SettingEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE leaves a row whose name already exists unchanged instead of overwriting it. A null
    // name breaks the NOT NULL key, so that row is skipped rather than raising an error.
    this.__insertionAdapterOfSettingEntry = new EntityInsertionAdapter<SettingEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `SettingEntry`(`name`,`value`,`type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingEntry value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        // type is a primitive int, so it is always bound and is never null.
        stmt.bindLong(3, value.getType());
      }
    };
    this.__updateAdapterOfSettingEntry = new EntityDeletionOrUpdateAdapter<SettingEntry>(__db) {
      @Override
      public String createQuery() {
        // The name binds both the SET value and the WHERE key, so an update can never rename a
        // row. When no row has that name, nothing changes.
        return "UPDATE OR FAIL `SettingEntry` SET `name` = ?,`value` = ?,`type` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingEntry value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        stmt.bindLong(3, value.getType());
        // Slot 4 fills the WHERE clause. A null name matches no row, because NULL = NULL is not
        // true in SQL.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    // One compiled delete statement is shared, so every acquire must be paired with a release
    // before the statement can be reused.
    this.__preparedStmtOfDeleteSettingEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SettingEntry WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  long insertSettingEntry(final SettingEntry settingEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id comes straight from the insert adapter. With OR IGNORE, a duplicate name inserts
      // nothing and leaves the stored row as it was.
      long _result = __insertionAdapterOfSettingEntry.insertAndReturnId(settingEntry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void updateSettingEntry(final SettingEntry settingEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so callers cannot tell whether any row matched.
      __updateAdapterOfSettingEntry.handle(settingEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSettingEntry(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSettingEntry.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so the shared
      // statement is not left held.
      __preparedStmtOfDeleteSettingEntry.release(_stmt);
    }
  }

  @Override
  public SettingEntry getSettingEntry(final String name) {
    final String _sql = "SELECT * FROM SettingEntry WHERE name = ?";
    // The query object is taken from a pool sized for one argument and must be released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are located by name because SELECT * gives no fixed order. A missing column
      // throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final SettingEntry _result;
      // Only the first row is read. Because name is the primary key, at most one row can match,
      // and an empty result gives null.
      if (_cursor.moveToFirst()) {
        _result = new SettingEntry();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
