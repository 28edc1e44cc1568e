/*
 * Singleton store of counts: the map is guarded by the instance lock, and listeners are kept in a
 * copy-on-write list.
 */
package belmevo.app.fundamental.Tools.messaging;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Unread counts by key ("Track", "Deals", "UserCenter"); listeners hear every change. */
public class MessageCenter {

    public interface Listener {
        void onCountChanged(String key, int count);
    }

    private static final MessageCenter INSTANCE = new MessageCenter();

    private final Map<String, Integer> counts = new HashMap<>();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public synchronized int getCount(String key) {
        Integer count = counts.get(key);
        // A key never set reads as 0.
        return count == null ? 0 : count;
    }

    public void setCount(String key, int count) {
        // Only the write is locked; listeners then run on the caller's thread, outside the lock,
        // and are told on every call even when the count is unchanged.
        synchronized (this) {
            counts.put(key, count);
        }
        // Iteration walks a snapshot, so a listener may add or remove listeners while being
        // notified.
        for (Listener listener : listeners) {
            listener.onCountChanged(key, count);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
