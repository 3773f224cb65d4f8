/*
 * Stand-in for Realm Java 0.8x (io.realm:realm-android, native, not served on Maven Central).
 * Each configuration path (files folder + name) opens one store that lives in memory for the
 * life of the process: what one Realm writes, the next Realm of that path reads. A store that does not exist yet is
 * created at the configuration's schema version; migrateRealm hands its version to the migration
 * and keeps the version the migration returns. Writes need an open transaction; cancelling it puts
 * back what was stored when it began. Fields marked @Ignore are not stored.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;
    private boolean inTransaction;
    private Map<Class<?>, List<RealmObject>> before;

    private Realm(Store store) {
        this.store = store;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(store(configuration));
    }

    public static void migrateRealm(RealmConfiguration configuration, RealmMigration migration) {
        if (migration == null) {
            throw new IllegalArgumentException("RealmMigration must be provided");
        }
        Realm realm = getInstance(configuration);
        synchronized (realm.store) {
            realm.beginTransaction();
            realm.store.version = migration.execute(realm, realm.store.version);
            realm.commitTransaction();
        }
    }

    private static Store store(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new Store(configuration.getSchemaVersion());
                STORES.put(configuration.getPath(), store);
            }
            return store;
        }
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("Nested transactions are not allowed");
        }
        synchronized (store) {
            before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : store.objects.entrySet()) {
                before.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        before = null;
        inTransaction = false;
    }

    /**
     * Puts back the objects of every type as they were when the transaction began.
     */
    public void cancelTransaction() {
        checkInTransaction();
        synchronized (store) {
            store.objects.clear();
            store.objects.putAll(before);
        }
        before = null;
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * The store outlives every Realm of its path, so closing one frees nothing.
     */
    public void close() {
    }

    /**
     * The store is shared by every Realm of its name, so there is nothing to catch up on.
     */
    public void refresh() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return new RealmResults<>(this, clazz, stored(clazz));
    }

    public void clear(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (store) {
            store.objects(clazz).clear();
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        E copy = copy(object);
        synchronized (store) {
            store.objects(object.getClass()).add(copy);
        }
        return copy;
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealm(object));
        }
        return copies;
    }

    /**
     * Replaces the stored object with the same primary key, or adds the object when there is none.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        Field key = primaryKey(object.getClass());
        E copy = copy(object);
        synchronized (store) {
            List<RealmObject> objects = store.objects(object.getClass());
            Object id = RealmQuery.read(key, copy);
            for (int i = 0; i < objects.size(); i++) {
                Object storedId = RealmQuery.read(key, objects.get(i));
                if (id == null ? storedId == null : id.equals(storedId)) {
                    objects.set(i, copy);
                    return copy;
                }
            }
            objects.add(copy);
        }
        return copy;
    }

    public Table getTable(Class<? extends RealmObject> clazz) {
        synchronized (store) {
            Table table = store.tables.get(clazz);
            if (table == null) {
                table = new Table();
                store.tables.put(clazz, table);
            }
            return table;
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> stored(Class<E> clazz) {
        synchronized (store) {
            return new ArrayList<>((List<E>) (List<?>) store.objects(clazz));
        }
    }

    void removeAll(Class<? extends RealmObject> clazz, Collection<? extends RealmObject> objects) {
        synchronized (store) {
            List<RealmObject> stored = store.objects(clazz);
            for (RealmObject object : objects) {
                for (int i = 0; i < stored.size(); i++) {
                    if (stored.get(i) == object) {
                        stored.remove(i);
                        break;
                    }
                }
            }
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
    }

    /**
     * The stored object is a field-by-field copy, so later changes to the caller's object are not
     * saved until it is copied again.
     */
    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass(), e);
        }
    }

    private static final class Store {
        long version;
        final Map<Class<?>, List<RealmObject>> objects = new HashMap<>();
        final Map<Class<?>, Table> tables = new HashMap<>();

        Store(long version) {
            this.version = version;
        }

        List<RealmObject> objects(Class<?> clazz) {
            List<RealmObject> list = objects.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                objects.put(clazz, list);
            }
            return list;
        }
    }
}
