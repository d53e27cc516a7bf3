// Stand-in for Realm (io.realm.Realm): the served realm-android-library can't load its native
// library on the JVM, so this is a small in-memory store with the members the app calls. Every
// instance reads and writes the store of the app whose context was given to init: one store per
// files directory, kept in memory only, so a fresh app data directory starts empty as a new
// database file would. Objects are stored
// as copies of their fields, minus static, transient and @Ignore fields, keyed by their
// @PrimaryKey field. As in Realm: Realm.init(Context) must come before getDefaultInstance(), writes
// need a transaction, and a failing executeTransaction is rolled back.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Object LOCK = new Object();
    private static boolean initialized;
    /** files directory -> store */
    private static final Map<String, Map<Class<?>, LinkedHashMap<Object, Object>>> STORES = new HashMap<>();
    /** The current store: class -> (primary key -> stored object), in insertion order. */
    private static Map<Class<?>, LinkedHashMap<Object, Object>> tables = new HashMap<>();
    /** Changes whenever the store changes, so results know when to look again. */
    private static long version;
    private static Realm writer;
    private static Map<Class<?>, LinkedHashMap<Object, Object>> snapshot;

    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static void init(Context context) {
        synchronized (LOCK) {
            String dir = context.getFilesDir().getAbsolutePath();
            Map<Class<?>, LinkedHashMap<Object, Object>> store = STORES.get(dir);
            if (store == null) {
                store = new HashMap<>();
                STORES.put(dir, store);
            }
            if (store != tables) {
                tables = store;
                version++;
            }
            initialized = true;
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (!initialized) {
                throw new IllegalStateException("Call Realm.init(Context) before calling this method.");
            }
        }
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        synchronized (LOCK) {
            if (writer != null) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            writer = this;
            snapshot = copyOf(tables);
        }
    }

    public void commitTransaction() {
        synchronized (LOCK) {
            checkInTransaction();
            writer = null;
            snapshot = null;
        }
    }

    /** Runs the transaction in a write transaction; if it throws, its changes are undone. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public boolean isInTransaction() {
        synchronized (LOCK) {
            return writer == this;
        }
    }

    /** Undoes the changes of this write transaction and ends it. */
    public void cancelTransaction() {
        synchronized (LOCK) {
            checkInTransaction();
            tables.clear();
            tables.putAll(snapshot);
            version++;
            writer = null;
            snapshot = null;
        }
    }

    /** Stores a copy of object, replacing the stored one with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        synchronized (LOCK) {
            checkInTransaction();
            E copy = copyFields(object);
            Object key = primaryKeyOf(copy);
            LinkedHashMap<Object, Object> table = tables.get(object.getClass());
            if (table == null) {
                table = new LinkedHashMap<>();
                tables.put(object.getClass(), table);
            }
            table.put(key, copy);
            version++;
            return copy;
        }
    }

    public void close() {
        closed = true;
    }

    // ---- used by RealmQuery / RealmResults ----

    static long version() {
        synchronized (LOCK) {
            return version;
        }
    }

    /** The stored objects of clazz, in order. */
    static List<Object> rows(Class<?> clazz) {
        synchronized (LOCK) {
            LinkedHashMap<Object, Object> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
        }
    }

    /** Removes the given stored objects; true if any was there. */
    boolean delete(Class<?> clazz, List<?> objects) {
        checkOpen();
        synchronized (LOCK) {
            checkInTransaction();
            LinkedHashMap<Object, Object> table = tables.get(clazz);
            if (table == null || objects.isEmpty()) {
                return false;
            }
            boolean removed = table.values().removeIf(stored -> {
                for (Object o : objects) {
                    if (o == stored) {
                        return true;
                    }
                }
                return false;
            });
            if (removed) {
                version++;
            }
            return removed;
        }
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkInTransaction() {
        if (writer != this) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Persisted fields: not static, not transient, not @Ignore. */
    static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyFields(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : persistedFields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    private static Object primaryKeyOf(Object object) {
        for (Field field : persistedFields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                + object.getClass().getName());
    }

    private static Map<Class<?>, LinkedHashMap<Object, Object>> copyOf(
            Map<Class<?>, LinkedHashMap<Object, Object>> source) {
        Map<Class<?>, LinkedHashMap<Object, Object>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, Object>> entry : source.entrySet()) {
            copy.put(entry.getKey(), new LinkedHashMap<>(entry.getValue()));
        }
        return copy;
    }
}
