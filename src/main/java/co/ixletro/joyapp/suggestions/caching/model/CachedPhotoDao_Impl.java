/*
 * Stores and reads CachedPhotoMeta rows with thirteen columns. Writes go through two adapters
 * built in the constructor: an INSERT, and an UPDATE that matches on fileKey. Both bind the same
 * columns in the same order, turning addresses into a JSON string with AddressConverter and
 * takenAt into a string with DateTypeConverter. Each write runs in its own transaction, which
 * commits only if the adapter call returns. Reads borrow a pooled query, look up column indexes by
 * name, and rebuild entities through setters, passing the stored addresses and takenAt text back
 * through the same converters.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.ixletro.joyapp.suggestions.caching.convertors.AddressConverter;
import co.ixletro.joyapp.suggestions.caching.convertors.DateTypeConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CachedPhotoDao_Impl implements CachedPhotoDao {
  /**
   * Shared by both adapters and by every method for transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * Serves both the single-entity insert and the list insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCachedPhotoMeta;

  /**
   * Matches rows by fileKey.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedPhotoMeta;

  public CachedPhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedPhotoMeta = new EntityInsertionAdapter<CachedPhotoMeta>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders in column order; the bind method below must fill positions 1 to 13
        // in exactly this order, or values land in the wrong columns.
        return "INSERT OR ABORT INTO `CachedPhotoMeta`(`fileKey`,`filePath`,`latitude`,`longitude`,`contentTags`,`geoHashTag`,`mBlurry`,`mColor`,`mDark`,`mPHash`,`mDbId`,`addresses`,`takenAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPhotoMeta value) {
        if (value.getFileKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileKey());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        // Latitude, longitude and the numeric scores have no null branch, so these columns always
        // receive a number.
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        if (value.getContentTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentTags());
        }
        if (value.getGeoHashTag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGeoHashTag());
        }
        stmt.bindDouble(7, value.getBlurry());
        stmt.bindDouble(8, value.getColor());
        stmt.bindDouble(9, value.getDark());
        stmt.bindLong(10, value.getPHash());
        stmt.bindLong(11, value.getDbId());
        final String _tmp;
        // The address data is serialized into a single JSON text column; a null result from the
        // converter stores NULL.
        _tmp = AddressConverter.toJsonString(value.getAddresses());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final String _tmp_1;
        // DateTypeConverter.toLong returns a String here, which is bound as text, or as NULL when
        // the converter gives null.
        _tmp_1 = DateTypeConverter.toLong(value.getTakenAt());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfCachedPhotoMeta = new EntityDeletionOrUpdateAdapter<CachedPhotoMeta>(__db) {
      @Override
      public String createQuery() {
        // The fourteenth placeholder is the WHERE fileKey; rows are found by the fileKey the
        // entity holds now, and zero rows change if none matches.
        return "UPDATE OR ABORT `CachedPhotoMeta` SET `fileKey` = ?,`filePath` = ?,`latitude` = ?,`longitude` = ?,`contentTags` = ?,`geoHashTag` = ?,`mBlurry` = ?,`mColor` = ?,`mDark` = ?,`mPHash` = ?,`mDbId` = ?,`addresses` = ?,`takenAt` = ? WHERE `fileKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPhotoMeta value) {
        if (value.getFileKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileKey());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        if (value.getContentTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentTags());
        }
        if (value.getGeoHashTag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGeoHashTag());
        }
        stmt.bindDouble(7, value.getBlurry());
        stmt.bindDouble(8, value.getColor());
        stmt.bindDouble(9, value.getDark());
        stmt.bindLong(10, value.getPHash());
        stmt.bindLong(11, value.getDbId());
        final String _tmp;
        _tmp = AddressConverter.toJsonString(value.getAddresses());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTypeConverter.toLong(value.getTakenAt());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // Position 14 repeats fileKey for the WHERE clause.
        if (value.getFileKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFileKey());
        }
      }
    };
  }

  @Override
  public void insertCachedPhoto(CachedPhotoMeta cachedPhotoMeta) {
    // Throws if called inside a Room suspending transaction; this method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedPhotoMeta.insert(cachedPhotoMeta);
      // Reached only if the insert did not throw; otherwise endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleCachedPhotos(List<CachedPhotoMeta> cachedPhotoMetas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If the second of three items violates a
      // constraint, the exception skips setTransactionSuccessful and none of the three is kept.
      __insertionAdapterOfCachedPhotoMeta.insert(cachedPhotoMetas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCachedPhoto(CachedPhotoMeta cachedPhotoMeta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates zero rows, without error, when no stored fileKey matches.
      __updateAdapterOfCachedPhotoMeta.handle(cachedPhotoMeta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CachedPhotoMeta fetchOneCachedPhotobyFileKey(String fileKey) {
    final String _sql = "SELECT * FROM CachedPhotoMeta WHERE fileKey = ?";
    // Pooled query with one argument slot, released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fileKey binds NULL, which matches no row in SQL, so the result is null.
    if (fileKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up by name; if any of these columns is missing, this throws.
      final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfContentTags = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTags");
      final int _cursorIndexOfGeoHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "geoHashTag");
      final int _cursorIndexOfMBlurry = CursorUtil.getColumnIndexOrThrow(_cursor, "mBlurry");
      final int _cursorIndexOfMColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mColor");
      final int _cursorIndexOfMDark = CursorUtil.getColumnIndexOrThrow(_cursor, "mDark");
      final int _cursorIndexOfMPHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mPHash");
      final int _cursorIndexOfMDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "mDbId");
      final int _cursorIndexOfAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "addresses");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final CachedPhotoMeta _result;
      // Only the first row is used; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new CachedPhotoMeta();
        _result.setFileKey(_cursor.getString(_cursorIndexOfFileKey));
        _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.setContentTags(_cursor.getString(_cursorIndexOfContentTags));
        _result.setGeoHashTag(_cursor.getString(_cursorIndexOfGeoHashTag));
        _result.setBlurry(_cursor.getDouble(_cursorIndexOfMBlurry));
        _result.setColor(_cursor.getDouble(_cursorIndexOfMColor));
        _result.setDark(_cursor.getDouble(_cursorIndexOfMDark));
        _result.setPHash(_cursor.getLong(_cursorIndexOfMPHash));
        _result.setDbId(_cursor.getInt(_cursorIndexOfMDbId));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAddresses);
        // Stored JSON text goes back through AddressConverter, reversing the conversion done in
        // bind.
        _result.setAddresses(AddressConverter.toAddress(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTakenAt);
        // takenAt text is turned back into a date by DateTypeConverter, reversing the bind step.
        _result.setTakenAt(DateTypeConverter.toDate(_tmp_1));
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
  public List<CachedPhotoMeta> fetchAllCachedPhotos(int pageNo, int pageSize) {
    final String _sql = "SELECT * FROM CachedPhotoMeta order by takenAt LIMIT ? OFFSET ?";
    // Two slots, LIMIT first and then OFFSET, matching the order of the placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // pageSize fills LIMIT and pageNo fills OFFSET: with pageSize 10 and pageNo 20, the query
    // skips 20 rows and returns rows 21 to 30 in takenAt order.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageNo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfContentTags = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTags");
      final int _cursorIndexOfGeoHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "geoHashTag");
      final int _cursorIndexOfMBlurry = CursorUtil.getColumnIndexOrThrow(_cursor, "mBlurry");
      final int _cursorIndexOfMColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mColor");
      final int _cursorIndexOfMDark = CursorUtil.getColumnIndexOrThrow(_cursor, "mDark");
      final int _cursorIndexOfMPHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mPHash");
      final int _cursorIndexOfMDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "mDbId");
      final int _cursorIndexOfAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "addresses");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      // Pre-sized to the cursor count; past the last row, the list is empty rather than null.
      final List<CachedPhotoMeta> _result = new ArrayList<CachedPhotoMeta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedPhotoMeta _item;
        _item = new CachedPhotoMeta();
        _item.setFileKey(_cursor.getString(_cursorIndexOfFileKey));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _item.setContentTags(_cursor.getString(_cursorIndexOfContentTags));
        _item.setGeoHashTag(_cursor.getString(_cursorIndexOfGeoHashTag));
        _item.setBlurry(_cursor.getDouble(_cursorIndexOfMBlurry));
        _item.setColor(_cursor.getDouble(_cursorIndexOfMColor));
        _item.setDark(_cursor.getDouble(_cursorIndexOfMDark));
        _item.setPHash(_cursor.getLong(_cursorIndexOfMPHash));
        _item.setDbId(_cursor.getInt(_cursorIndexOfMDbId));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAddresses);
        _item.setAddresses(AddressConverter.toAddress(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTakenAt);
        _item.setTakenAt(DateTypeConverter.toDate(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are freed even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
