/*
 * Forwards logEvent and logEventValue to the shared EventTracker's track and trackValue, with the
 * arguments unchanged and no state kept.
 */
package base.lib.analytics.event;

public final class EventTracker {
    public static void logEvent(String category, String action) {
        shared.app.analytics.event.EventTracker.track(category, action);
    }

    public static void logEventValue(String category, String action, long value) {
        shared.app.analytics.event.EventTracker.trackValue(category, action, value);
    }
}
