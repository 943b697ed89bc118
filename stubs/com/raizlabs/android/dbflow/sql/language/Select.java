// Stand-in for DBFlow 4's Select (not served): the SELECT head (its columns) of a query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

public class Select {

    private final IProperty[] properties;
    private final boolean countOnly;
    private boolean distinct;

    Select(boolean countOnly, IProperty... properties) {
        this.countOnly = countOnly;
        this.properties = properties;
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(this, table);
    }

    boolean isCountOnly() {
        return countOnly;
    }

    void appendSelect(StringBuilder query, List<Object> args) {
        query.append("SELECT ");
        if (distinct) {
            query.append("DISTINCT ");
        }
        if (properties.length == 0) {
            query.append('*');
        }
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                query.append(',');
            }
            properties[i].appendSelection(query, args);
        }
    }
}
