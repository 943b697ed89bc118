// Stand-in for DBFlow 4's AndroidDatabase (not served): DatabaseWrapper over android.database.sqlite.SQLiteDatabase.
// The field is named "database" because the app reaches it by reflection (DBExclusiveTransaction).
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public class AndroidDatabase implements DatabaseWrapper {

    public static AndroidDatabase from(SQLiteDatabase database) {
        return new AndroidDatabase(database);
    }

    private final SQLiteDatabase database;

    AndroidDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void execSQL(String query) {
        database.execSQL(query);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public int getVersion() {
        return database.getVersion();
    }

    @Override
    public DatabaseStatement compileStatement(String rawQuery) {
        return new AndroidDatabaseStatement(database.compileStatement(rawQuery));
    }

    @Override
    public FlowCursor rawQuery(String query, String[] selectionArgs) {
        return FlowCursor.from(database.rawQuery(query, selectionArgs));
    }

    /**
     * DBFlow's DatabaseWrapper has no rawQueryWithArgs. Its rawQuery, like the one above, takes
     * String[] arguments, which Android binds as text. This stub method instead binds each value
     * by its Java type: Double and Float as double, other Numbers as long, byte[] as blob, null as
     * NULL, and anything else through toString().
     */
    @Override
    public FlowCursor rawQueryWithArgs(String query, final Object[] args) {
        // The factory binds each value with its own type once the query is compiled, so numbers
        // compare as numbers rather than as text.
        Cursor cursor = database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                                    SQLiteQuery sqLiteQuery) {
                for (int i = 0; i < args.length; i++) {
                    Object value = args[i];
                    int index = i + 1;
                    if (value == null) {
                        sqLiteQuery.bindNull(index);
                    } else if (value instanceof Double || value instanceof Float) {
                        sqLiteQuery.bindDouble(index, ((Number) value).doubleValue());
                    } else if (value instanceof Number) {
                        sqLiteQuery.bindLong(index, ((Number) value).longValue());
                    } else if (value instanceof byte[]) {
                        sqLiteQuery.bindBlob(index, (byte[]) value);
                    } else {
                        sqLiteQuery.bindString(index, value.toString());
                    }
                }
                return new SQLiteCursor(driver, editTable, sqLiteQuery);
            }
        }, query, null, null);
        return FlowCursor.from(cursor);
    }

    @Override
    public long updateWithOnConflict(String tableName, ContentValues contentValues, String where,
                                     String[] whereArgs, int conflictAlgorithm) {
        return database.updateWithOnConflict(tableName, contentValues, where, whereArgs, conflictAlgorithm);
    }

    @Override
    public long insertWithOnConflict(String tableName, String nullColumnHack, ContentValues values,
                                     int sqLiteDatabaseAlgorithmInt) {
        return database.insertWithOnConflict(tableName, nullColumnHack, values, sqLiteDatabaseAlgorithmInt);
    }

    @Override
    public FlowCursor query(String tableName, String[] columns, String selection, String[] selectionArgs,
                            String groupBy, String having, String orderBy) {
        return FlowCursor.from(database.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    @Override
    public int delete(String tableName, String whereClause, String[] whereArgs) {
        return database.delete(tableName, whereClause, whereArgs);
    }
}
