// Stand-in for DBFlow 4's Set (not served): "UPDATE table SET col=?, ..." (values bound), to which a Where is added.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Set<TModel> extends BaseModelQueriable<TModel> {

    private final List<SQLOperator> assignments = new ArrayList<>();

    Set(Class<TModel> table, SQLOperator... conditions) {
        super(table);
        assignments.addAll(Arrays.asList(conditions));
    }

    public Set<TModel> and(SQLOperator condition) {
        assignments.add(condition);
        return this;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    boolean isSelect() {
        return false;
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        query.append("UPDATE ").append(FlowManager.getTableName(getTable())).append(" SET ");
        for (int i = 0; i < assignments.size(); i++) {
            if (i > 0) {
                query.append(',');
            }
            assignments.get(i).appendConditionToQuery(query, args);
        }
    }
}
