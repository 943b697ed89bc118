// Stand-in for DBFlow 4's Property (not served): a table column with the condition builders the app calls (is, eq,
// like, in, isNull, lessThanOrEq ...), aliasing, and ordering.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class Property<T> implements IProperty {

    public static final Property<String> ALL_PROPERTY = new Property<>((Class<?>) null, "*");


    private final Class<?> table;
    private final String expression;
    private final Property<?> source;
    private final String alias;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.expression = QueryBuilder.quoteIfNeeded(columnName);
        this.source = null;
        this.alias = null;
    }

    /** A copy of source written the same way, under another alias. */
    protected Property(Property<?> source, String alias) {
        this.table = source.table;
        this.expression = null;
        this.source = source;
        this.alias = alias;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public Property<T> as(String aliasName) {
        return new Property<>(this, aliasName);
    }

    @Override
    public void appendExpression(StringBuilder query, List<Object> args) {
        if (source != null) {
            source.appendExpression(query, args);
        } else {
            query.append(expression);
        }
    }

    @Override
    public void appendSelection(StringBuilder query, List<Object> args) {
        appendExpression(query, args);
        if (alias != null) {
            query.append(" AS ").append(QueryBuilder.quoteIfNeeded(alias));
        }
    }

    /** The value stored in this column for a model value. */
    public Object toDatabaseValue(Object value) {
        if (source != null) {
            return source.toDatabaseValue(value);
        }
        return Operator.toSqlValue(value);
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder();
        appendSelection(query, new ArrayList<>());
        return query.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    // Conditions

    public Operator<T> is(T value) {
        return Operator.op(this, "=", value);
    }

    public Operator<T> eq(T value) {
        return Operator.op(this, "=", value);
    }

    public Operator<T> isNot(T value) {
        return Operator.op(this, "!=", value);
    }

    public Operator<T> notEq(T value) {
        return Operator.op(this, "!=", value);
    }

    public Operator<T> like(String value) {
        return Operator.op(this, " LIKE ", value);
    }

    public Operator<T> notLike(String value) {
        return Operator.op(this, " NOT LIKE ", value);
    }

    public Operator<T> glob(String value) {
        return Operator.op(this, " GLOB ", value);
    }

    public Operator<T> greaterThan(T value) {
        return Operator.op(this, ">", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return Operator.op(this, ">=", value);
    }

    public Operator<T> lessThan(T value) {
        return Operator.op(this, "<", value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return Operator.op(this, "<=", value);
    }

    public Operator<T> isNull() {
        return Operator.opNoValue(this, " IS NULL");
    }

    public Operator<T> isNotNull() {
        return Operator.opNoValue(this, " IS NOT NULL");
    }

    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) {
        List<T> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return Operator.opIn(this, true, all);
    }

    public Operator<T> in(Collection<T> values) {
        return Operator.opIn(this, true, values);
    }

    @SafeVarargs
    public final Operator<T> notIn(T firstValue, T... values) {
        List<T> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return Operator.opIn(this, false, all);
    }

    public Operator<T> notIn(Collection<T> values) {
        return Operator.opIn(this, false, values);
    }

    // Ordering

    public OrderBy asc() {
        return OrderBy.fromProperty(this).ascending();
    }

    public OrderBy desc() {
        return OrderBy.fromProperty(this).descending();
    }
}
