// Stand-in for DBFlow 4's WrapperProperty (not served): a column whose model type V (an enum in this app) is stored as
// T; values are stored by enum name.
package com.raizlabs.android.dbflow.sql.language.property;

public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
