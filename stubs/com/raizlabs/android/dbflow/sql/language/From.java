// Stand-in for DBFlow 4's From (not served): "SELECT ... FROM table" or "DELETE FROM table", to which a Where is added.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

public class From<TModel> extends BaseModelQueriable<TModel> {

    private final Object head;

    From(Object head, Class<TModel> table) {
        super(table);
        this.head = head;
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        if (head instanceof Select) {
            ((Select) head).appendSelect(query, args);
            query.append(' ');
        } else {
            query.append("DELETE ");
        }
        query.append("FROM ").append(FlowManager.getTableName(getTable()));
    }

    @Override
    boolean isSelect() {
        return head instanceof Select;
    }

    @Override
    boolean isCountSelect() {
        return head instanceof Select && ((Select) head).isCountOnly();
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<TModel> where() {
        return new Where<>(this);
    }

    public Where<TModel> and(SQLOperator condition) {
        return where().and(condition);
    }

    public Where<TModel> orderBy(OrderBy orderBy) {
        return where().orderBy(orderBy);
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public Where<TModel> orderByAll(List<OrderBy> orderBies) {
        return where().orderByAll(orderBies);
    }

    public Where<TModel> groupBy(IProperty... properties) {
        return where().groupBy(properties);
    }

    public Where<TModel> limit(int count) {
        return where().limit(count);
    }

    public Where<TModel> offset(int offset) {
        return where().offset(offset);
    }
}
