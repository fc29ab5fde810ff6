// Stand-in for Realm (io.realm.Realm): an in-memory object store. Each configuration path has its
// own store for the life of the process; objects are kept per class, and copyToRealmOrUpdate
// replaces the stored object whose @PrimaryKey field holds the same value.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(Map<Class<?>, List<RealmObject>> store) {
        this.store = store;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new NullPointerException(
                    "No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        Map<Class<?>, List<RealmObject>> store = STORES.get(defaultConfiguration.getPath());
        if (store == null) {
            store = new LinkedHashMap<>();
            STORES.put(defaultConfiguration.getPath(), store);
        }
        // A new instance each call, unlike the real Realm, which caches one per thread and checks
        // the calling thread.
        return new Realm(store);
    }

    /**
     * Per-instance flag: two instances on one path can both write at once, where the real Realm
     * blocks.
     */
    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    /**
     * Keeps the caller's object itself, not a managed copy as the real Realm does, so later
     * changes to it reach the store without a transaction; linked objects are not stored.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field key = primaryKeyField(object.getClass());
        Object keyValue = valueOf(key, object);
        synchronized (Realm.class) {
            List<RealmObject> objects = store.get(object.getClass());
            if (objects == null) {
                objects = new ArrayList<>();
                store.put(object.getClass(), objects);
            }
            for (int i = 0; i < objects.size(); i++) {
                Object storedValue = valueOf(key, objects.get(i));
                if (keyValue == null ? storedValue == null : keyValue.equals(storedValue)) {
                    objects.set(i, object);
                    return object;
                }
            }
            objects.add(object);
        }
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Deletes every stored object of every class. */
    public void deleteAll() {
        checkInTransaction();
        synchronized (Realm.class) {
            store.clear();
        }
    }

    public void close() {
        closed = true;
    }

    <E extends RealmObject> List<E> objectsOf(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        synchronized (Realm.class) {
            List<RealmObject> objects = store.get(clazz);
            if (objects != null) {
                for (RealmObject object : objects) {
                    found.add(clazz.cast(object));
                }
            }
        }
        return found;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                + clazz.getName());
    }

    private static Object valueOf(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
