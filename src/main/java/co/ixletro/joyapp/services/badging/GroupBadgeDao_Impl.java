/*
 * Room implementation of GroupBadgeDao that binds NotificationBadgeEntry fields to SQL statements
 * against one RoomDatabase. Writes run inside a transaction and reuse prepared statements, and
 * reads map each cursor row back into a new entry.
 */
package co.ixletro.joyapp.services.badging;

import android.database.Cursor;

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
public final class GroupBadgeDao_Impl implements GroupBadgeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotificationBadgeEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBadge;

  public GroupBadgeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds count to parameter 1 and groupId to parameter 2, matching the column order in the
    // INSERT text.
    this.__insertionAdapterOfNotificationBadgeEntry = new EntityInsertionAdapter<NotificationBadgeEntry>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means that inserting a second row for a groupId already present, the table's
        // primary key, fails with a constraint error rather than replacing the row.
        return "INSERT OR ABORT INTO `NotificationBadgeEntry`(`count`,`groupId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationBadgeEntry value) {
        stmt.bindLong(1, value.getCount());
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
      }
    };
    // The statement is compiled once and handed out by acquire, so each use must be paired with
    // release.
    this.__preparedStmtOfDeleteBadge = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationBadgeEntry WHERE groupId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertBadge(final NotificationBadgeEntry badgeEntry) {
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if setTransactionSuccessful is reached; an exception skips that
    // call, and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationBadgeEntry.insert(badgeEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBadge(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBadge.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and groupId = NULL matches no row, so the call then returns 0.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement goes back for reuse even when the
      // delete throws.
      __preparedStmtOfDeleteBadge.release(_stmt);
    }
  }

  @Override
  public List<NotificationBadgeEntry> getBadges() {
    final String _sql = "SELECT * FROM NotificationBadgeEntry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<NotificationBadgeEntry> _result = new ArrayList<NotificationBadgeEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationBadgeEntry _item;
        final int count;
        count = _cursor.getInt(_cursorIndexOfCount);
        final String groupId;
        groupId = _cursor.getString(_cursorIndexOfGroupId);
        _item = new NotificationBadgeEntry(count,groupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query object are released whether or not mapping fails.
      _cursor.close();
      _statement.release();
    }
  }
}
