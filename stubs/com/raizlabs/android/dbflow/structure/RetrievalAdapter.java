// Stand-in for DBFlow 4's RetrievalAdapter (not served): loads a model from a cursor and checks it exists, through the
// methods the generated *_Table / *_QueryTable adapters implement.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class RetrievalAdapter<TModel> {

    private final DatabaseDefinition databaseDefinition;

    public RetrievalAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    public abstract void loadFromCursor(FlowCursor cursor, TModel model);

    public boolean exists(TModel model) {
        return exists(model, FlowManager.getWritableDatabaseForTable(getModelClass()));
    }

    public abstract boolean exists(TModel model, DatabaseWrapper databaseWrapper);

    public abstract OperatorGroup getPrimaryConditionClause(TModel model);

    /** Reloads the model's fields from its row, found by primary key; nothing changes when no row matches. */
    public void load(TModel model) {
        load(model, FlowManager.getWritableDatabaseForTable(getModelClass()));
    }

    public void load(TModel model, DatabaseWrapper databaseWrapper) {
        FlowCursor cursor = SQLite.select().from(getModelClass()).where(getPrimaryConditionClause(model))
                .query(databaseWrapper);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                loadFromCursor(cursor, model);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
