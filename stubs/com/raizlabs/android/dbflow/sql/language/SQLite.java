// Stand-in for DBFlow 4's SQLite (not served): the entry points of the query builders (select, selectCountOf, update,
// delete, caseWhen).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    public static Select select(IProperty... properties) {
        return new Select(false, properties);
    }

    /** SELECT COUNT(*) (or COUNT of the given properties). */
    public static Select selectCountOf(IProperty... properties) {
        return new Select(true, Method.count(properties));
    }

    public static <TModel> Update<TModel> update(Class<TModel> table) {
        return new Update<>(table);
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <TModel> From<TModel> delete(Class<TModel> table) {
        return delete().from(table);
    }

    public static <TReturn> CaseCondition<TReturn> caseWhen(SQLOperator operator) {
        return new Case<TReturn>().when(operator);
    }
}
