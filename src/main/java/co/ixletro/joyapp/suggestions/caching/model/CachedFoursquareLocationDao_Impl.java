/*
 * Stores and reads cached location rows with four text columns: coordinates, geo_hash, name and
 * category. The constructor builds one insert adapter and one update adapter once, and both bind
 * an entity's fields in that column order. The insert and update methods each run a single adapter
 * call inside its own transaction. The read methods map cursor rows back onto new
 * CachedFoursquareLocation objects through their setters: one row looked up by coordinates, or the
 * whole table delivered as LiveData that refreshes when the table changes.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CachedFoursquareLocationDao_Impl implements CachedFoursquareLocationDao {
  /**
   * Database handle passed to both adapters and used by every method for transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds an entity's four fields to INSERT positions 1 to 4.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCachedFoursquareLocation;

  /**
   * Binds the four fields to the SET list and binds coordinates again to the WHERE clause, so a
   * row is matched by the coordinates value the entity holds now.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedFoursquareLocation;

  public CachedFoursquareLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedFoursquareLocation = new EntityInsertionAdapter<CachedFoursquareLocation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception, which
        // insertCachedLocation lets propagate so its transaction is rolled back.
        return "INSERT OR ABORT INTO `CachedFoursquareLocation`(`coordinates`,`geo_hash`,`name`,`category`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedFoursquareLocation value) {
        // Each null getter result is bound as SQL NULL, not as text.
        if (value.getCoordinates() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCoordinates());
        }
        if (value.getGeoHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGeoHash());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationName());
        }
        if (value.getLocationCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationCategory());
        }
      }
    };
    this.__updateAdapterOfCachedFoursquareLocation = new EntityDeletionOrUpdateAdapter<CachedFoursquareLocation>(__db) {
      @Override
      public String createQuery() {
        // Both the SET and the WHERE use the same getCoordinates value, so an update cannot move a
        // row to new coordinates; if no row has that value, zero rows change and no error is
        // raised.
        return "UPDATE OR ABORT `CachedFoursquareLocation` SET `coordinates` = ?,`geo_hash` = ?,`name` = ?,`category` = ? WHERE `coordinates` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedFoursquareLocation value) {
        if (value.getCoordinates() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCoordinates());
        }
        if (value.getGeoHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGeoHash());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationName());
        }
        if (value.getLocationCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationCategory());
        }
        // Position 5 is the WHERE parameter and repeats the value bound at position 1.
        if (value.getCoordinates() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoordinates());
        }
      }
    };
  }

  @Override
  public void insertCachedLocation(CachedFoursquareLocation mPopularLocation) {
    // Room check that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedFoursquareLocation.insert(mPopularLocation);
      // Reached only if the insert returned normally; if it threw, endTransaction in the finally
      // block rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCachedLocation(CachedFoursquareLocation mPopularLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE; no matching coordinates means nothing changes and nothing is
      // thrown.
      __updateAdapterOfCachedFoursquareLocation.handle(mPopularLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CachedFoursquareLocation fetchOneCachedLocationByCoordinates(String coordinates) {
    final String _sql = "SELECT * FROM CachedFoursquareLocation WHERE coordinates = ?";
    // Borrows a pooled query with one argument slot; the finally block releases it only after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and because coordinates = NULL is never true in SQL, the method
    // then returns null.
    if (coordinates == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, coordinates);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name before any row is read; a missing column throws
      // rather than reading the wrong one.
      final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
      final int _cursorIndexOfGeoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_hash");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final CachedFoursquareLocation _result;
      // Only the first row is used; with no match the result is null, so callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = new CachedFoursquareLocation();
        _result.setCoordinates(_cursor.getString(_cursorIndexOfCoordinates));
        _result.setGeoHash(_cursor.getString(_cursorIndexOfGeoHash));
        _result.setLocationName(_cursor.getString(_cursorIndexOfLocationName));
        _result.setLocationCategory(_cursor.getString(_cursorIndexOfLocationCategory));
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
  public LiveData<List<CachedFoursquareLocation>> cachedLocationsChanged() {
    final String _sql = "SELECT * FROM CachedFoursquareLocation";
    // Acquired once and shared by every rerun of the callable, so it cannot be released after a
    // single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns whenever the invalidation tracker reports a change to
    // CachedFoursquareLocation while the LiveData is active; false means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CachedFoursquareLocation"}, false, new Callable<List<CachedFoursquareLocation>>() {
      @Override
      public List<CachedFoursquareLocation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
          final int _cursorIndexOfGeoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_hash");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocationCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // Pre-sized to the row count; an empty table yields an empty list, never null.
          final List<CachedFoursquareLocation> _result = new ArrayList<CachedFoursquareLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedFoursquareLocation _item;
            _item = new CachedFoursquareLocation();
            _item.setCoordinates(_cursor.getString(_cursorIndexOfCoordinates));
            _item.setGeoHash(_cursor.getString(_cursorIndexOfGeoHash));
            _item.setLocationName(_cursor.getString(_cursorIndexOfLocationName));
            _item.setLocationCategory(_cursor.getString(_cursorIndexOfLocationCategory));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to Room's pool once the callable is garbage collected, when no
        // rerun can still use it.
        _statement.release();
      }
    });
  }
}
