// Part of the Firestore stand-in (not a Firestore type): toObject's mapping of document fields onto
// the app's classes, like the SDK's CustomClassMapper. A no-argument constructor builds the object
// (Kotlin classes whose parameters all have defaults have one); each field goes through the setter
// named after it, else through the declared field of that name (also a Kotlin val's private final
// backing field, or a @JvmField such as isAnonymous); unknown fields are ignored. Values convert to
// the target's type: numbers to Int/Long/Double, enum names to enums, maps to nested classes or
// maps, lists element by element.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ClassMapper {
    private ClassMapper() {
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return type.cast(convert(data, type));
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof GenericArrayType) {
            return Object[].class;
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof WildcardType) {
            return typeArgument(((WildcardType) type).getUpperBounds()[0], index);
        }
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
            return argument instanceof WildcardType ? ((WildcardType) argument).getUpperBounds()[0] : argument;
        }
        return Object.class;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type target) {
        Class<?> raw = rawClass(target);
        if (value == null) {
            return null;
        }
        if (raw == Object.class) {
            return value;
        }
        if (raw == String.class) {
            if (!(value instanceof String)) {
                throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to String");
            }
            return value;
        }
        if (raw == Integer.class || raw == int.class) {
            // A long beyond the int range wraps silently here, for example 2147483648 becomes
            // -2147483648; Firestore's mapper throws for a value outside the 32-bit range.
            return ((Number) value).intValue();
        }
        if (raw == Long.class || raw == long.class) {
            return ((Number) value).longValue();
        }
        if (raw == Double.class || raw == double.class) {
            return ((Number) value).doubleValue();
        }
        if (raw == Float.class || raw == float.class) {
            return ((Number) value).floatValue();
        }
        if (raw == Boolean.class || raw == boolean.class) {
            // The value is returned as it is, so a non-boolean reaches the setter or field
            // unconverted; Firestore's mapper throws when a field meant for a boolean holds
            // another type.
            return value;
        }
        if (raw == Timestamp.class) {
            return value;
        }
        if (raw == Date.class) {
            return ((Timestamp) value).toDate();
        }
        if (raw.isEnum()) {
            return Enum.valueOf((Class<? extends Enum>) raw, (String) value);
        }
        if (raw == DocumentReference.class) {
            return value;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            List<Object> list = new ArrayList<>();
            Type elementType = typeArgument(target, 0);
            for (Object item : (List<Object>) value) {
                list.add(convert(item, elementType));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> map = new HashMap<>();
            Type valueType = typeArgument(target, 1);
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue(), valueType));
            }
            return map;
        }
        if (!(value instanceof Map)) {
            throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + raw.getName());
        }
        return toBean((Map<String, Object>) value, raw);
    }

    private static Object toBean(Map<String, Object> data, Class<?> type) {
        Object bean;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Class " + type.getName() + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            setProperty(bean, type, entry.getKey(), entry.getValue());
        }
        return bean;
    }

    private static void setProperty(Object bean, Class<?> type, String name, Object value) {
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            for (Method method : type.getMethods()) {
                if (method.getName().equals(setterName) && method.getParameterTypes().length == 1
                        && !Modifier.isStatic(method.getModifiers())) {
                    Object converted = convert(value, method.getGenericParameterTypes()[0]);
                    if (converted != null || !method.getParameterTypes()[0].isPrimitive()) {
                        method.invoke(bean, converted);
                    }
                    return;
                }
            }
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                        Object converted = convert(value, field.getGenericType());
                        if (converted != null || !field.getType().isPrimitive()) {
                            // Non-public fields are written too; Firestore's mapper writes only
                            // public fields, so a property held in a private field with no public
                            // setter gets its value here but not from Firestore.
                            field.setAccessible(true);
                            field.set(bean, converted);
                        }
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not set " + name + " on " + type.getName(), e);
        }
    }
}
