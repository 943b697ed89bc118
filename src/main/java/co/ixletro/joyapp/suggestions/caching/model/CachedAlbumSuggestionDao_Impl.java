/*
 * Room's implementation of CachedAlbumSuggestionDao. Writes go through reusable statements, each
 * run inside its own transaction. Reads map every column back into a CachedAlbumSuggestion, with
 * shouldAdvertise stored as 0 or 1 and the two object columns passing through their converters in
 * both directions. Two reads return LiveData that Room's invalidation tracker reruns whenever the
 * cachedalbumsuggestion table changes, so the inserts, the update and the advertise flag calls
 * here all refresh them. The other reads run once, on the calling thread.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.ixletro.joyapp.suggestions.caching.convertors.CachedPhotoListConverter;
import co.ixletro.joyapp.suggestions.caching.convertors.SegmentTagInfoConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The columns are those SuggestionsCacheDatabase_Impl creates for CachedAlbumSuggestion; the
 * segment tag info and the photo list are stored as JSON text through their converters.
 */
@SuppressWarnings("unchecked")
public final class CachedAlbumSuggestionDao_Impl implements CachedAlbumSuggestionDao {
  /**
   * The database that every statement and transaction here runs on.
   */
  private final RoomDatabase __db;

  /**
   * Builds, binds and runs the INSERT OR REPLACE statement, for one entity or a whole list,
   * reusing one compiled statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCachedAlbumSuggestion;

  /**
   * Binds all thirteen columns plus the fileKey used to match the row in the UPDATE OR ABORT
   * statement.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedAlbumSuggestion;

  /**
   * Shared statements are compiled once and handed out by acquire; release gives them back for the
   * next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetSuggestionAsNotAdvertisable;

  private final SharedSQLiteStatement __preparedStmtOfSetAllAdvertisable;

  public CachedAlbumSuggestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedAlbumSuggestion = new EntityInsertionAdapter<CachedAlbumSuggestion>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes a row with the same fileKey before inserting this one.
        return "INSERT OR REPLACE INTO `CachedAlbumSuggestion`(`albumName`,`shouldAdvertise`,`lastTimestamp`,`firstTimestamp`,`timeOfDayTag`,`season`,`geohash`,`locationTag`,`deltaS`,`deltaT`,`fileKey`,`segmentTagInfo`,`cachedPhotoList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedAlbumSuggestion value) {
        // Nullable text fields bind SQL NULL instead of a string; primitive fields are bound
        // directly.
        if (value.mAlbumName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mAlbumName);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; reads turn any
        // non-zero value back into true.
        _tmp = value.mAdvertise ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Parameter numbers follow the column list of the query above, from 1 for albumName to 13
        // for cachedPhotoList.
        stmt.bindLong(3, value.mLastTimestamp);
        stmt.bindLong(4, value.mFirstTimestamp);
        if (value.mTimeOfDayTag == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mTimeOfDayTag);
        }
        if (value.mSeason == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mSeason);
        }
        if (value.mGeoHash == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mGeoHash);
        }
        if (value.mLocationTag == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mLocationTag);
        }
        stmt.bindDouble(9, value.mDeltaS);
        stmt.bindDouble(10, value.mDeltaT);
        if (value.mFileKey == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.mFileKey);
        }
        final String _tmp_1;
        // The converter turns the segment tag info into text, and a null result is stored as NULL.
        _tmp_1 = SegmentTagInfoConverter.toJsonString(value.mSegmentTagInfo);
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final String _tmp_2;
        // The photo list is stored the same way, as one text value from its converter.
        _tmp_2 = CachedPhotoListConverter.toString(value.mPhotoList);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
      }
    };
    this.__updateAdapterOfCachedAlbumSuggestion = new EntityDeletionOrUpdateAdapter<CachedAlbumSuggestion>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on fileKey, bound again as parameter 14.
        return "UPDATE OR ABORT `CachedAlbumSuggestion` SET `albumName` = ?,`shouldAdvertise` = ?,`lastTimestamp` = ?,`firstTimestamp` = ?,`timeOfDayTag` = ?,`season` = ?,`geohash` = ?,`locationTag` = ?,`deltaS` = ?,`deltaT` = ?,`fileKey` = ?,`segmentTagInfo` = ?,`cachedPhotoList` = ? WHERE `fileKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedAlbumSuggestion value) {
        // Parameters 1 to 13 get the same bindings as the insert; only parameter 14 is new.
        if (value.mAlbumName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mAlbumName);
        }
        final int _tmp;
        _tmp = value.mAdvertise ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.mLastTimestamp);
        stmt.bindLong(4, value.mFirstTimestamp);
        if (value.mTimeOfDayTag == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mTimeOfDayTag);
        }
        if (value.mSeason == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mSeason);
        }
        if (value.mGeoHash == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mGeoHash);
        }
        if (value.mLocationTag == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mLocationTag);
        }
        stmt.bindDouble(9, value.mDeltaS);
        stmt.bindDouble(10, value.mDeltaT);
        if (value.mFileKey == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.mFileKey);
        }
        final String _tmp_1;
        _tmp_1 = SegmentTagInfoConverter.toJsonString(value.mSegmentTagInfo);
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = CachedPhotoListConverter.toString(value.mPhotoList);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        // Binds the WHERE value, which is the entity's own fileKey, so SET writes back the fileKey
        // the row already has. A null fileKey binds NULL, and = never matches NULL, so such an
        // entity updates no row.
        if (value.mFileKey == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.mFileKey);
        }
      }
    };
    this.__preparedStmtOfSetSuggestionAsNotAdvertisable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS, unlike =, also matches NULL, so a null fileKey clears the flag on rows whose fileKey
        // is NULL.
        final String _query = "UPDATE cachedalbumsuggestion SET shouldAdvertise = 0 WHERE fileKey is ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllAdvertisable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row becomes advertisable again.
        final String _query = "UPDATE cachedalbumsuggestion SET shouldAdvertise = 1";
        return _query;
      }
    };
  }

  @Override
  public void insertCachedAlbumSuggestion(final CachedAlbumSuggestion curr) {
    // Room's guard against calling this blocking method from inside a suspending transaction; it
    // runs before the database is touched.
    __db.assertNotSuspendingTransaction();
    // Each write opens a transaction, which nests inside any transaction the caller already holds.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedAlbumSuggestion.insert(curr);
      // The transaction is marked successful only after the insert returns; if the insert throws,
      // endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleCachedAlbumSuggestions(final List<CachedAlbumSuggestion> albumSuggestion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: a failing row rolls back the rows before it.
      __insertionAdapterOfCachedAlbumSuggestion.insert(albumSuggestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCachedAlbumSuggestion(final CachedAlbumSuggestion curr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so an entity whose
      // fileKey matches no row changes nothing and reports nothing.
      __updateAdapterOfCachedAlbumSuggestion.handle(curr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setSuggestionAsNotAdvertisable(final String fileKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSuggestionAsNotAdvertisable.acquire();
    int _argIndex = 1;
    if (fileKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileKey);
    }
    // The argument is bound before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally gives the shared statement back even when the update throws, so the
      // next call can reuse it.
      __preparedStmtOfSetSuggestionAsNotAdvertisable.release(_stmt);
    }
  }

  @Override
  public void setAllAdvertisable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllAdvertisable.acquire();
    __db.beginTransaction();
    try {
      // Example: with five rows, two of them not advertisable, all five end with shouldAdvertise
      // set to 1.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllAdvertisable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CachedAlbumSuggestion>> getMostRecentSuggestions() {
    // Example: with 12 advertisable rows, the 10 with the largest lastTimestamp come back, newest
    // first; rows flagged 0 never appear.
    final String _sql = "SELECT * from cachedalbumsuggestion WHERE shouldAdvertise = 1 ORDER by lastTimestamp DESC LIMIT 10";
    // 0 is the number of bind arguments. The pooled query is released in finalize below rather
    // than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the cachedalbumsuggestion table: each committed change to it reruns call() while the
    // LiveData is active. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cachedalbumsuggestion"}, false, new Callable<List<CachedAlbumSuggestion>>() {
      @Override
      public List<CachedAlbumSuggestion> call() throws Exception {
        // call() runs on Room's query executor, not on the thread that asked for the LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, so a column missing from the cursor throws instead of
          // being read from the wrong position.
          final int _cursorIndexOfMAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
          final int _cursorIndexOfMAdvertise = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldAdvertise");
          final int _cursorIndexOfMLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
          final int _cursorIndexOfMFirstTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTimestamp");
          final int _cursorIndexOfMTimeOfDayTag = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfDayTag");
          final int _cursorIndexOfMSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfMGeoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "geohash");
          final int _cursorIndexOfMLocationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTag");
          final int _cursorIndexOfMDeltaS = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaS");
          final int _cursorIndexOfMDeltaT = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaT");
          final int _cursorIndexOfMFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
          final int _cursorIndexOfMSegmentTagInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentTagInfo");
          final int _cursorIndexOfMPhotoList = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedPhotoList");
          // The list is sized to the row count so it does not grow while being filled.
          final List<CachedAlbumSuggestion> _result = new ArrayList<CachedAlbumSuggestion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedAlbumSuggestion _item;
            final String _tmpMAlbumName;
            _tmpMAlbumName = _cursor.getString(_cursorIndexOfMAlbumName);
            // albumName goes through the constructor; every other column is written straight into
            // a field.
            _item = new CachedAlbumSuggestion(_tmpMAlbumName);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMAdvertise);
            // Any non-zero value reads as true.
            _item.mAdvertise = _tmp != 0;
            _item.mLastTimestamp = _cursor.getLong(_cursorIndexOfMLastTimestamp);
            _item.mFirstTimestamp = _cursor.getLong(_cursorIndexOfMFirstTimestamp);
            _item.mTimeOfDayTag = _cursor.getString(_cursorIndexOfMTimeOfDayTag);
            _item.mSeason = _cursor.getString(_cursorIndexOfMSeason);
            _item.mGeoHash = _cursor.getString(_cursorIndexOfMGeoHash);
            _item.mLocationTag = _cursor.getString(_cursorIndexOfMLocationTag);
            _item.mDeltaS = _cursor.getDouble(_cursorIndexOfMDeltaS);
            _item.mDeltaT = _cursor.getDouble(_cursorIndexOfMDeltaT);
            _item.mFileKey = _cursor.getString(_cursorIndexOfMFileKey);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMSegmentTagInfo);
            // Text columns become objects again through the converters' reverse methods.
            _item.mSegmentTagInfo = SegmentTagInfoConverter.toSegmentTagInfo(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMPhotoList);
            _item.mPhotoList = CachedPhotoListConverter.toCachedPhotoList(_tmp_2);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, while the query object is kept for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same pooled query serves every rerun, so it is given back only when this callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CachedAlbumSuggestion>> cachedAlbumsChanged() {
    // Selects every row, advertisable or not, in no set order.
    final String _sql = "SELECT * from cachedalbumsuggestion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same table as the recent-suggestions query, so any insert, update or flag change
    // reruns this one too.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cachedalbumsuggestion"}, false, new Callable<List<CachedAlbumSuggestion>>() {
      @Override
      public List<CachedAlbumSuggestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfMAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
          final int _cursorIndexOfMAdvertise = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldAdvertise");
          final int _cursorIndexOfMLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
          final int _cursorIndexOfMFirstTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTimestamp");
          final int _cursorIndexOfMTimeOfDayTag = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfDayTag");
          final int _cursorIndexOfMSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfMGeoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "geohash");
          final int _cursorIndexOfMLocationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTag");
          final int _cursorIndexOfMDeltaS = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaS");
          final int _cursorIndexOfMDeltaT = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaT");
          final int _cursorIndexOfMFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
          final int _cursorIndexOfMSegmentTagInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentTagInfo");
          final int _cursorIndexOfMPhotoList = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedPhotoList");
          final List<CachedAlbumSuggestion> _result = new ArrayList<CachedAlbumSuggestion>(_cursor.getCount());
          // Maps each row column for column, exactly as getMostRecentSuggestions does.
          while(_cursor.moveToNext()) {
            final CachedAlbumSuggestion _item;
            final String _tmpMAlbumName;
            _tmpMAlbumName = _cursor.getString(_cursorIndexOfMAlbumName);
            _item = new CachedAlbumSuggestion(_tmpMAlbumName);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMAdvertise);
            _item.mAdvertise = _tmp != 0;
            _item.mLastTimestamp = _cursor.getLong(_cursorIndexOfMLastTimestamp);
            _item.mFirstTimestamp = _cursor.getLong(_cursorIndexOfMFirstTimestamp);
            _item.mTimeOfDayTag = _cursor.getString(_cursorIndexOfMTimeOfDayTag);
            _item.mSeason = _cursor.getString(_cursorIndexOfMSeason);
            _item.mGeoHash = _cursor.getString(_cursorIndexOfMGeoHash);
            _item.mLocationTag = _cursor.getString(_cursorIndexOfMLocationTag);
            _item.mDeltaS = _cursor.getDouble(_cursorIndexOfMDeltaS);
            _item.mDeltaT = _cursor.getDouble(_cursorIndexOfMDeltaT);
            _item.mFileKey = _cursor.getString(_cursorIndexOfMFileKey);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMSegmentTagInfo);
            _item.mSegmentTagInfo = SegmentTagInfoConverter.toSegmentTagInfo(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMPhotoList);
            _item.mPhotoList = CachedPhotoListConverter.toCachedPhotoList(_tmp_2);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CachedAlbumSuggestion fetchOneCachedAlbumSuggestionbyFileKey(final String name) {
    // IS matches NULL too, so a null name finds a row whose fileKey is NULL.
    final String _sql = "SELECT * from cachedalbumsuggestion WHERE fileKey is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Unlike the LiveData reads, this query runs on the calling thread and blocks it until done.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
      final int _cursorIndexOfMAdvertise = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldAdvertise");
      final int _cursorIndexOfMLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
      final int _cursorIndexOfMFirstTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTimestamp");
      final int _cursorIndexOfMTimeOfDayTag = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfDayTag");
      final int _cursorIndexOfMSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfMGeoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "geohash");
      final int _cursorIndexOfMLocationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTag");
      final int _cursorIndexOfMDeltaS = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaS");
      final int _cursorIndexOfMDeltaT = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaT");
      final int _cursorIndexOfMFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
      final int _cursorIndexOfMSegmentTagInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentTagInfo");
      final int _cursorIndexOfMPhotoList = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedPhotoList");
      final CachedAlbumSuggestion _result;
      // Only the first row is read; any other row matching the key is ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpMAlbumName;
        _tmpMAlbumName = _cursor.getString(_cursorIndexOfMAlbumName);
        _result = new CachedAlbumSuggestion(_tmpMAlbumName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMAdvertise);
        _result.mAdvertise = _tmp != 0;
        _result.mLastTimestamp = _cursor.getLong(_cursorIndexOfMLastTimestamp);
        _result.mFirstTimestamp = _cursor.getLong(_cursorIndexOfMFirstTimestamp);
        _result.mTimeOfDayTag = _cursor.getString(_cursorIndexOfMTimeOfDayTag);
        _result.mSeason = _cursor.getString(_cursorIndexOfMSeason);
        _result.mGeoHash = _cursor.getString(_cursorIndexOfMGeoHash);
        _result.mLocationTag = _cursor.getString(_cursorIndexOfMLocationTag);
        _result.mDeltaS = _cursor.getDouble(_cursorIndexOfMDeltaS);
        _result.mDeltaT = _cursor.getDouble(_cursorIndexOfMDeltaT);
        _result.mFileKey = _cursor.getString(_cursorIndexOfMFileKey);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMSegmentTagInfo);
        _result.mSegmentTagInfo = SegmentTagInfoConverter.toSegmentTagInfo(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMPhotoList);
        _result.mPhotoList = CachedPhotoListConverter.toCachedPhotoList(_tmp_2);
      } else {
        // When no row matches, the result is null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query runs only once here, so it is released right away.
      _statement.release();
    }
  }

  @Override
  public Long getMostRecentAlbumTimestamp() {
    // Reads only the single largest lastTimestamp, taken from all rows whether advertisable or
    // not.
    final String _sql = "SELECT lastTimestamp from cachedalbumsuggestion ORDER BY lastTimestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Long _result;
      // An empty table, or a NULL value, gives null.
      if(_cursor.moveToFirst()) {
        // Column 0 is lastTimestamp, the only column selected.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // Example: rows with lastTimestamp 100, 250 and 175 give 250.
          _result = _cursor.getLong(0);
        }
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
