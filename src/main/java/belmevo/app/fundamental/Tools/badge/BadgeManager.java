/*
 * A shared singleton whose counter map is guarded by its own lock, while MessageCenter calls
 * happen outside that lock.
 */
package belmevo.app.fundamental.Tools.badge;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.fundamental.Tools.messaging.MessageCenter;

/**
 * Badges by key: counts live in the MessageCenter; refresh asks the key's counter again.
 */
public class BadgeManager {
    private static final BadgeManager INSTANCE = new BadgeManager();
    private final Map<String, BadgeCounter> counters = new HashMap<>();

    public static BadgeManager getInstance() {
        return INSTANCE;
    }

    public void register(String key, String label, int count, BadgeCounter counter) {
        synchronized (counters) {
            // Registering a key again replaces its counter.
            counters.put(key, counter);
        }
        MessageCenter.getInstance().setCount(key, count);
    }

    public void refresh(String key) {
        BadgeCounter counter;
        synchronized (counters) {
            counter = counters.get(key);
        }
        // An unregistered key does nothing; the counter runs outside the lock, so it may itself
        // call register or refresh without deadlock.
        if (counter != null) {
            MessageCenter.getInstance().setCount(key, counter.refreshCount());
        }
    }
}
