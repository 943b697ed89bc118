// Stand-in for DBFlow 4's Operator (not served): one column condition (=, !=, LIKE, IS NULL, IN, <, > ...). Values are
// converted to what the column stores (the property's TypeConverter, Boolean as 1/0, enums by name) and bound as
// parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Operator<T> implements SQLOperator {

    private final Property<?> property;
    private final String operation;
    private final boolean hasValue;
    private final Object value;
    private final List<Object> values;

    private Operator(Property<?> property, String operation, boolean hasValue, Object value, List<Object> values) {
        this.property = property;
        this.operation = operation;
        this.hasValue = hasValue;
        this.value = value;
        this.values = values;
    }

    public static <T> Operator<T> op(Property<?> property, String operation, Object value) {
        return new Operator<>(property, operation, true, value, null);
    }

    public static <T> Operator<T> opNoValue(Property<?> property, String operation) {
        return new Operator<>(property, operation, false, null, null);
    }

    public static <T> Operator<T> opIn(Property<?> property, boolean in, Collection<?> values) {
        return new Operator<>(property, in ? " IN " : " NOT IN ", false, null, new ArrayList<Object>(values));
    }

    public String operation() {
        return operation;
    }

    public Object value() {
        return value;
    }

    /**
     * Each value is written as a ? and added to args. DBFlow's Operator instead writes the
     * converted value straight into the SQL text as an escaped literal.
     */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        property.appendExpression(query, args);
        query.append(operation);
        if (values != null) {
            query.append('(');
            for (int i = 0; i < values.size(); i++) {
                if (i > 0) {
                    query.append(',');
                }
                query.append('?');
                args.add(property.toDatabaseValue(values.get(i)));
            }
            query.append(')');
        } else if (hasValue) {
            query.append('?');
            args.add(property.toDatabaseValue(value));
        }
    }

    /**
     * What a plain value is stored as: Boolean as 1/0, an enum by its name, a type with a registered
     * converter through that converter, numbers, text and blobs as they are.
     */
    @SuppressWarnings("unchecked")
    public static Object toSqlValue(Object value) {
        if (value == null || value instanceof Number || value instanceof String || value instanceof byte[]) {
            return value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        TypeConverter typeConverter = FlowManager.getTypeConverterForClass(value.getClass());
        if (typeConverter != null) {
            return toSqlValue(typeConverter.getDBValue(value));
        }
        return value.toString();
    }
}
