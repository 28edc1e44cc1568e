/*
 * Logs through Logger under the tag "Event": ("track", "add") gives "track add", and
 * logValueEvent("track", "add", 3) gives "track add 3".
 */
package modules.app.base.analytics;

import lib.core.foundation.log.Logger;

/** Usage events (category, action[, value]); they go to the app's log. */
public final class Analytics {
    public static void logEvent(String category, String action) {
        Logger.logEvent(category, action);
    }

    public static void logValueEvent(String category, String action, int value) {
        Logger.logEvent(category, action, String.valueOf(value));
    }
}
