/*
 * A class-wide map guarded by the class lock; get returns null for unset keys and put replaces any
 * earlier value.
 */
package belmevo.app.fundamental.NetworkCommunication.session;

import java.util.HashMap;
import java.util.Map;

/** Values of the current session, such as the signed-in "uid". */
public final class SessionStore {
    private static final Map<String, String> values = new HashMap<>();

    public static synchronized String get(String key) {
        return values.get(key);
    }

    public static synchronized void put(String key, String value) {
        values.put(key, value);
    }
}
