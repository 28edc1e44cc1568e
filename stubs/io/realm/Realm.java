// Stand-in for Realm (native only): a small in-memory replacement. Each configuration name has
// one store shared by all instances; objects written to it are copies (managed objects), queries
// filter and sort them, transactions lock the store and roll back on failure, and live results'
// change listeners hear of each commit on the looper of the thread that added them.
package io.realm;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.realm.annotations.PrimaryKey;

public class Realm {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "realm-async");
        thread.setDaemon(true);
        return thread;
    });

    final Store store;

    Realm(Store store) {
        this.store = store;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.name);
            if (store == null) {
                store = new Store();
                STORES.put(configuration.name, store);
            }
            // Every call gives a new instance over the shared store, usable on any thread; Realm
            // caches one instance per thread and throws when it or its objects are used on
            // another.
            return new Realm(store);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            if (store.writer != null) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            store.begin();
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                store.rollback();
                throw e;
            }
            store.commit();
        }
    }

    public RealmAsyncTask executeTransactionAsync(final Transaction transaction) {
        ASYNC.submit(() -> {
            try {
                new Realm(store).executeTransaction(transaction);
            } catch (RuntimeException e) {
                Log.e("Realm", "async transaction failed", e);
            }
        });
        return new RealmAsyncTask() {
        };
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(store.copy(object, false));
        }
        return copies;
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(store.copy(object, true));
        }
        return copies;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (store) {
            store.checkWrite();
            for (RealmObject object : new ArrayList<>(store.table(clazz))) {
                store.remove(object);
            }
        }
    }

    /** The data of one configuration name. */
    static final class Store {
        private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        private final List<RealmResults<?>> watched = new ArrayList<>();
        private Map<Class<?>, List<RealmObject>> tablesBefore;
        private Map<RealmObject, RealmObject> valuesBefore;
        private boolean changed;
        Thread writer;
        volatile long version;

        synchronized List<RealmObject> table(Class<?> clazz) {
            List<RealmObject> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }

        synchronized boolean contains(RealmObject object) {
            for (RealmObject stored : table(object.getClass())) {
                if (stored == object) return true;
            }
            return false;
        }

        synchronized void remove(RealmObject object) {
            checkWrite();
            List<RealmObject> table = table(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    changed = true;
                    version++;
                    return;
                }
            }
        }

        synchronized void watch(RealmResults<?> results) {
            // Identity, not List.equals: two results with the same rows are still two watchers.
            for (RealmResults<?> w : watched) {
                if (w == results) return;
            }
            watched.add(results);
        }

        void checkWrite() {
            if (writer != Thread.currentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        void begin() {
            writer = Thread.currentThread();
            tablesBefore = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
                tablesBefore.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            valuesBefore = new IdentityHashMap<>();
            changed = false;
        }

        void rollback() {
            tables.clear();
            tables.putAll(tablesBefore);
            for (Map.Entry<RealmObject, RealmObject> entry : valuesBefore.entrySet()) {
                copyFields(entry.getValue(), entry.getKey());
            }
            writer = null;
            version++;
        }

        void commit() {
            writer = null;
            if (!changed) return;
            version++;
            for (RealmResults<?> results : watched) {
                results.notifyCommit(valuesBefore.keySet());
            }
        }

        @SuppressWarnings("unchecked")
        synchronized <E extends RealmObject> E copy(E object, boolean update) {
            checkWrite();
            if (object.store == this) return object;
            Field key = primaryKey(object.getClass());
            List<RealmObject> table = table(object.getClass());
            if (key != null) {
                Object value = read(key, object);
                for (RealmObject stored : table) {
                    if (equal(read(key, stored), value)) {
                        if (!update) {
                            throw new IllegalArgumentException("Primary key value already exists: " + value);
                        }
                        if (!valuesBefore.containsKey(stored)) {
                            valuesBefore.put(stored, newCopy(stored));
                        }
                        copyFields(object, stored);
                        changed = true;
                        version++;
                        return (E) stored;
                    }
                }
            }
            // Fields are copied by reference, so linked objects stay unmanaged; Realm's
            // copyToRealm copies linked RealmObjects into the Realm as well.
            E managed = newCopy(object);
            managed.store = this;
            table.add(managed);
            changed = true;
            version++;
            // Later writes to the returned object's fields are not checked here; Realm throws
            // IllegalStateException when a managed object changes outside a write transaction.
            return managed;
        }

        @SuppressWarnings("unchecked")
        private static <E extends RealmObject> E newCopy(E object) {
            try {
                Constructor<?> constructor = object.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                E copy = (E) constructor.newInstance();
                copyFields(object, copy);
                return copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("A RealmObject needs a no-argument constructor: " + object.getClass(), e);
            }
        }

        private static void copyFields(Object from, Object to) {
            for (Class<?> c = from.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    try {
                        field.set(to, field.get(from));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }

        private static Field primaryKey(Class<?> clazz) {
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        field.setAccessible(true);
                        return field;
                    }
                }
            }
            return null;
        }

        static Field field(Class<?> clazz, String name) {
            for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException ignored) {
                }
            }
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
        }

        static Object read(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static boolean equal(Object a, Object b) {
            if (a instanceof Number && b instanceof Number) {
                return ((Number) a).longValue() == ((Number) b).longValue();
            }
            return a == null ? b == null : a.equals(b);
        }
    }
}
