// Stand-in for DBFlow 4's IProperty (not served): a column or expression usable in a select list, condition or order.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.Query;

import java.util.List;

public interface IProperty extends Query {

    Class<?> getTable();

    IProperty as(String aliasName);

    /** Writes the expression (a quoted column, a function, a CASE ...). */
    void appendExpression(StringBuilder query, List<Object> args);

    /** Writes the expression followed by its alias, as in a select list. */
    void appendSelection(StringBuilder query, List<Object> args);
}
