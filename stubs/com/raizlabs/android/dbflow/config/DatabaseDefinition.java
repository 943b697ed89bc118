// Stand-in for DBFlow 4's DatabaseDefinition (not served): one SQLite database file, its table adapters, and the
// SQLiteOpenHelper that runs every adapter's creation query on create and upgrade.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    private final Map<String, Class<?>> modelTableNames = new HashMap<>();
    private final Map<Class<?>, QueryModelAdapter> queryModelAdapterMap = new LinkedHashMap<>();

    private SQLiteOpenHelper openHelper;
    private DatabaseWrapper wrapper;

    public DatabaseDefinition() {
    }

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelTableNames.put(modelAdapter.getTableName(), modelAdapter.getModelClass());
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected <T> void addQueryModelAdapter(QueryModelAdapter<T> queryModelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(queryModelAdapter.getModelClass(), this);
        queryModelAdapterMap.put(queryModelAdapter.getModelClass(), queryModelAdapter);
    }

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract boolean isForeignKeysSupported();

    public String getDatabaseExtensionName() {
        return ".db";
    }

    public String getDatabaseFileName() {
        return getDatabaseName() + getDatabaseExtensionName();
    }

    public List<ModelAdapter> getModelAdapters() {
        return new ArrayList<>(modelAdapters.values());
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    public Class<?> getModelClassForName(String tableName) {
        return modelTableNames.get(tableName);
    }

    public List<QueryModelAdapter> getModelQueryAdapters() {
        return new ArrayList<>(queryModelAdapterMap.values());
    }

    @SuppressWarnings("unchecked")
    public <T> QueryModelAdapter<T> getQueryModelAdapterForQueryClass(Class<T> queryModel) {
        return queryModelAdapterMap.get(queryModel);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            if (openHelper == null) {
                openHelper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseFileName(), null,
                        getDatabaseVersion()) {
                    @Override
                    public void onConfigure(SQLiteDatabase db) {
                        if (isForeignKeysSupported()) {
                            db.setForeignKeyConstraintsEnabled(true);
                        }
                    }

                    // DBFlow's own helper also runs the database's migrations and view creation
                    // queries on create; this stub runs only the table creation queries.
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        executeTableCreations(db);
                    }

                    // DBFlow's own helper also runs the registered migrations between the old and
                    // new version here; this stub runs none, so a column added to an existing
                    // table is not added on upgrade.
                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        // Creation queries are CREATE TABLE IF NOT EXISTS: an upgrade adds the
                        // tables that are new and leaves the others as they are.
                        executeTableCreations(db);
                    }
                };
            }
            wrapper = AndroidDatabase.from(openHelper.getWritableDatabase());
        }
        return wrapper;
    }

    private void executeTableCreations(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            for (ModelAdapter modelAdapter : modelAdapters.values()) {
                db.execSQL(modelAdapter.getCreationQuery());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public boolean isDatabaseIntegrityOk() {
        return ((AndroidDatabase) getWritableDatabase()).getDatabase().isDatabaseIntegrityOk();
    }

    /** Closes the open database; the next getWritableDatabase() opens it again. */
    public synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = null;
        wrapper = null;
    }
}
