// Stand-in for DBFlow 4's Delete (not served): the DELETE head of a query.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(this, table);
    }
}
