// Stand-in for DBFlow 4's DatabaseStatement (not served): a compiled SQLite statement with the binders the adapters call.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {

    long executeUpdateDelete();

    void execute();

    void close();

    long simpleQueryForLong();

    String simpleQueryForString();

    long executeInsert();

    void bindString(int index, String s);

    void bindStringOrNull(int index, String s);

    void bindNull(int index);

    void bindLong(int index, long aLong);

    void bindNumberOrNull(int index, Number number);

    void bindDouble(int index, double aDouble);

    void bindBlob(int index, byte[] bytes);

    /** Binds a value by its Java type: whole numbers as INTEGER, fractions as REAL, null as NULL. */
    void bindValue(int index, Object value);
}
