// Stand-in for DBFlow 4's Method (not served): an SQLite function over properties (COUNT, SUM, MAX, MIN ...).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.List;

public class Method extends Property<Object> {

    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties);
    }

    public static Method sum(IProperty property) {
        return new Method("SUM", property);
    }

    public static Method total(IProperty property) {
        return new Method("TOTAL", property);
    }

    public static Method avg(IProperty... properties) {
        return new Method("AVG", properties);
    }

    public static Method max(IProperty... properties) {
        return new Method("MAX", properties);
    }

    public static Method min(IProperty... properties) {
        return new Method("MIN", properties);
    }

    private final String methodName;
    private final IProperty[] properties;

    public Method(String methodName, IProperty... properties) {
        super((Class<?>) null, methodName);
        this.methodName = methodName;
        this.properties = properties;
    }

    @Override
    public void appendExpression(StringBuilder query, List<Object> args) {
        query.append(methodName).append('(');
        if (properties.length == 0) {
            query.append('*');
        }
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                query.append(", ");
            }
            properties[i].appendExpression(query, args);
        }
        query.append(')');
    }
}
