/*
 * Forwards analytics events to EventTracker, passing the category, action and optional long value
 * through untouched; the class keeps no state.
 */
package app.stats.events;

import shared.app.analytics.event.EventTracker;

public final class EventLogger {
    public static void log(String category, String action) {
        EventTracker.track(category, action);
    }

    public static void logWithValue(String category, String action, long value) {
        EventTracker.trackValue(category, action, value);
    }
}
