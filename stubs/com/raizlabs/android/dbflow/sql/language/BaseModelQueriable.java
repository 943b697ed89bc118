// Stand-in for DBFlow 4's BaseModelQueriable (not served): runs a built statement against the table's database —
// queries into models through the registered adapters, counts, and UPDATE/DELETE execution — with bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<TModel> implements Query {

    private final Class<TModel> table;

    protected BaseModelQueriable(Class<TModel> table) {
        this.table = table;
    }

    public Class<TModel> getTable() {
        return table;
    }

    /** Writes the statement; its values go into args in placeholder order. */
    abstract void appendQuery(StringBuilder query, List<Object> args);

    /** True for SELECT statements, false for UPDATE and DELETE. */
    abstract boolean isSelect();

    /** True for a SELECT COUNT(...) whose first column is the count. */
    boolean isCountSelect() {
        return false;
    }

    /**
     * getQuery here leaves every value as a ? and throws the collected arguments away, so the text
     * cannot be run on its own; DBFlow's getQuery writes the values into the SQL as escaped
     * literals.
     */
    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder();
        appendQuery(query, new ArrayList<>());
        return query.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    private DatabaseWrapper database() {
        return FlowManager.getWritableDatabaseForTable(table);
    }

    public FlowCursor query() {
        return query(database());
    }

    public FlowCursor query(DatabaseWrapper databaseWrapper) {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        if (isSelect()) {
            return databaseWrapper.rawQueryWithArgs(query.toString(), args.toArray());
        }
        executeStatement(databaseWrapper, query.toString(), args);
        return null;
    }

    private static long executeStatement(DatabaseWrapper databaseWrapper, String sql, List<Object> args) {
        DatabaseStatement statement = databaseWrapper.compileStatement(sql);
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindValue(i + 1, args.get(i));
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static <T> List<T> load(FlowCursor cursor, InstanceAdapter<T> adapter, boolean single) {
        List<T> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
                if (single) {
                    break;
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public List<TModel> queryList() {
        return queryList(database());
    }

    public List<TModel> queryList(DatabaseWrapper databaseWrapper) {
        return load(query(databaseWrapper), FlowManager.getInstanceAdapter(table), false);
    }

    /** The first row as a model, or null. */
    public TModel querySingle() {
        return querySingle(database());
    }

    public TModel querySingle(DatabaseWrapper databaseWrapper) {
        List<TModel> list = load(query(databaseWrapper), FlowManager.getInstanceAdapter(table), true);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The rows loaded into a query model (through its *_QueryTable adapter). */
    public <TQueryModel> List<TQueryModel> queryCustomList(Class<TQueryModel> queryModelClass) {
        return load(query(database()), FlowManager.getInstanceAdapter(queryModelClass), false);
    }

    public <TQueryModel> TQueryModel queryCustomSingle(Class<TQueryModel> queryModelClass) {
        List<TQueryModel> list = load(query(database()), FlowManager.getInstanceAdapter(queryModelClass), true);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * For a SELECT COUNT, the count; for another SELECT, the number of rows it returns; for UPDATE
     * and DELETE, runs the statement and returns the number of rows it changed.
     */
    public long count() {
        return count(database());
    }

    public long count(DatabaseWrapper databaseWrapper) {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        if (!isSelect()) {
            return executeStatement(databaseWrapper, query.toString(), args);
        }
        String sql = isCountSelect() ? query.toString() : "SELECT COUNT(*) FROM (" + query + ")";
        FlowCursor cursor = databaseWrapper.rawQueryWithArgs(sql, args.toArray());
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData() {
        return count() > 0;
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }

    /** Runs the statement (an UPDATE or DELETE changes its rows). */
    public void execute() {
        execute(database());
    }

    public void execute(DatabaseWrapper databaseWrapper) {
        FlowCursor cursor = query(databaseWrapper);
        if (cursor != null) {
            cursor.close();
        }
    }

    public long executeUpdateDelete() {
        return executeUpdateDelete(database());
    }

    public long executeUpdateDelete(DatabaseWrapper databaseWrapper) {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        return executeStatement(databaseWrapper, query.toString(), args);
    }
}
