// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of one document's fields at one moment
// (no fields if the document does not exist).
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DocumentSnapshot {

    final String path;
    final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    public DocumentReference getReference() {
        return new DocumentReference(path);
    }

    public Object get(String field) {
        // The name is a literal key: unlike the real SDK, a dotted field path does not read inside
        // a nested map.
        return data == null ? null : FirebaseFirestore.copyValue(data.get(field));
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number number = (Number) get(field);
        return number == null ? null : number.longValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.copy(data);
    }

    /** A new instance whose public setters or public fields named like the document's fields are filled. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String name = entry.getKey();
                Method setter = setter(valueType, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                if (setter != null) {
                    setter.invoke(object, convert(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = valueType.getField(name);
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.set(object, convert(entry.getValue(), field.getType()));
                    }
                } catch (NoSuchFieldException ignored) {
                    // like the real mapper: fields the class does not have are skipped
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object to " + valueType.getName(), e);
        }
    }

    private static Method setter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                // intValue() wraps a Long outside the int range, while the real mapper throws; a
                // Double is also truncated here, which the real mapper refuses for int and long
                // targets.
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
        }
        // Nested maps and lists pass through as they are: unlike the real mapper, they are not
        // turned into custom classes, so a field or setter of such a type fails to set.
        return value;
    }
}
