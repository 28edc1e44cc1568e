// Stand-in for Realm (native only): in-memory replacement, see io.realm.Realm. Results are live:
// they re-run their query when the store changes; iteration walks a snapshot.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm.Store store;
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version = -1;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private final Map<Object, Boolean> pendingChanges = Collections.synchronizedMap(new IdentityHashMap<>());
    private List<E> delivered;
    private Handler handler;

    RealmResults(Realm.Store store, RealmQuery<E> query) {
        this.store = store;
        this.query = query;
    }

    private synchronized List<E> rows() {
        if (version != store.version) {
            rows = query.evaluate();
            version = store.version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        // Reading the results makes no thread check in this stub, unlike Realm, which throws
        // IllegalStateException when results are read on a thread other than the one that opened
        // their Realm.
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        synchronized (this) {
            if (handler == null) {
                Looper looper = Looper.myLooper();
                // On a thread without a Looper, this stub falls back to the main looper and still
                // delivers changes, unlike Realm, which throws IllegalStateException when a change
                // listener is added on a thread without a Looper.
                handler = new Handler(looper != null ? looper : Looper.getMainLooper());
                delivered = new ArrayList<>(rows());
            }
        }
        listeners.add(listener);
        store.watch(this);
    }

    void notifyCommit(Collection<RealmObject> updated) {
        for (RealmObject object : updated) pendingChanges.put(object, Boolean.TRUE);
        handler.post(this::deliver);
    }

    private void deliver() {
        final List<E> now = new ArrayList<>(rows());
        List<E> before = delivered;
        delivered = now;
        Map<Object, Boolean> changed;
        synchronized (pendingChanges) {
            changed = new IdentityHashMap<>(pendingChanges);
            pendingChanges.clear();
        }
        final int[] deletions = indicesMissing(before, now);
        final int[] insertions = indicesMissing(now, before);
        List<Integer> changes = new ArrayList<>();
        for (int i = 0; i < now.size(); i++) {
            if (changed.containsKey(now.get(i)) && indexOf(before, now.get(i)) >= 0) changes.add(i);
        }
        final int[] changeIndices = new int[changes.size()];
        for (int i = 0; i < changeIndices.length; i++) changeIndices[i] = changes.get(i);
        if (deletions.length == 0 && insertions.length == 0 && changeIndices.length == 0) return;
        OrderedCollectionChangeSet changeSet = new OrderedCollectionChangeSet() {
            @Override
            public int[] getDeletions() {
                return deletions;
            }

            @Override
            public int[] getInsertions() {
                return insertions;
            }

            @Override
            public int[] getChanges() {
                return changeIndices;
            }
        };
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this, changeSet);
        }
    }

    private static int[] indicesMissing(List<?> from, List<?> in) {
        List<Integer> missing = new ArrayList<>();
        for (int i = 0; i < from.size(); i++) {
            if (indexOf(in, from.get(i)) < 0) missing.add(i);
        }
        int[] result = new int[missing.size()];
        for (int i = 0; i < result.length; i++) result[i] = missing.get(i);
        return result;
    }

    private static int indexOf(List<?> list, Object object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) return i;
        }
        return -1;
    }
}
