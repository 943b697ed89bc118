// Stand-in for DBFlow 4's BaseContentProvider (not served): a ContentProvider over a FlowManager database. It starts
// FlowManager with the provider's context and runs a bulk insert as one transaction of single inserts.
package com.raizlabs.android.dbflow.runtime;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class BaseContentProvider extends ContentProvider {

    private DatabaseDefinition database;

    protected BaseContentProvider() {
    }

    @Override
    public boolean onCreate() {
        if (getContext() != null) {
            FlowManager.init(getContext());
        }
        return true;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int count = 0;
        DatabaseWrapper wrapper = getDatabase().getWritableDatabase();
        wrapper.beginTransaction();
        try {
            for (ContentValues contentValues : values) {
                count += bulkInsert(uri, contentValues);
            }
            wrapper.setTransactionSuccessful();
        } finally {
            wrapper.endTransaction();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    protected abstract String getDatabaseName();

    protected abstract int bulkInsert(Uri uri, ContentValues contentValues);

    protected DatabaseDefinition getDatabase() {
        if (database == null) {
            database = FlowManager.getDatabase(getDatabaseName());
        }
        return database;
    }
}
