// Stand-in for DBFlow 4's TypeConvertedProperty (not served): a column whose model value goes through a TypeConverter
// (fetched from the registered table adapter when a condition is written) before it is bound.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * @param <T> the type stored in the column
 * @param <V> the type of the model field
 */
public class TypeConvertedProperty<T, V> extends Property<V> {

    /** Finds the converter at the time it is needed, through the adapter registered for the table. */
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object toDatabaseValue(Object value) {
        if (convertToDB && value != null) {
            TypeConverter converter = getter.getTypeConverter(getTable());
            return Operator.toSqlValue(converter.getDBValue(value));
        }
        return super.toDatabaseValue(value);
    }
}
