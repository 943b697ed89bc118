// Stand-in for DBFlow 4's OrderBy (not served): one ORDER BY term, from a property or a raw column name or alias.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

public class OrderBy {

    public static OrderBy fromProperty(IProperty property) {
        return new OrderBy(property, null);
    }

    public static OrderBy fromString(String orderByString) {
        return new OrderBy(null, orderByString);
    }

    private final IProperty property;
    private final String orderByString;
    private boolean isAscending = true;

    private OrderBy(IProperty property, String orderByString) {
        this.property = property;
        this.orderByString = orderByString;
    }

    public OrderBy ascending() {
        isAscending = true;
        return this;
    }

    public OrderBy descending() {
        isAscending = false;
        return this;
    }

    void appendOrderBy(StringBuilder query, List<Object> args) {
        if (property != null) {
            property.appendExpression(query, args);
        } else {
            query.append(orderByString);
        }
        // DBFlow's own OrderBy writes a fromString term alone; this stub always appends ASC or
        // DESC.
        query.append(isAscending ? " ASC" : " DESC");
    }
}
