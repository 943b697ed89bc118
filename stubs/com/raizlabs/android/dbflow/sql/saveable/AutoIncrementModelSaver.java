// Stand-in for DBFlow 4's AutoIncrementModelSaver (not served): inserts a model without a key through the adapter's
// insert query (SQLite assigns the key, written back with updateAutoIncrement), and one that has a key through the
// full compiled insert.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {

    @Override
    public long insert(TModel model, DatabaseWrapper wrapper) {
        ModelAdapter<TModel> adapter = getModelAdapter();
        boolean hasAutoIncrement = adapter.hasAutoIncrement(model);
        DatabaseStatement insertStatement = hasAutoIncrement
                ? adapter.getCompiledStatement(wrapper)
                : adapter.getInsertStatement(wrapper);
        try {
            if (hasAutoIncrement) {
                adapter.bindToStatement(insertStatement, model);
            } else {
                adapter.bindToInsertStatement(insertStatement, model);
            }
            // DBFlow's AutoIncrementModelSaver also saves foreign-key models before binding and
            // notifies model-change listeners after a successful insert; this stub does neither.
            long id = insertStatement.executeInsert();
            if (id > INSERT_FAILED) {
                adapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            insertStatement.close();
        }
    }
}
