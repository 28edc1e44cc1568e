/*
 * Sends analytics events, with an empty label when there is no value and the value as a decimal
 * string otherwise.
 */
package shared.app.analytics.event;

import belmevo.app.commonbusinesslayer.entrance.AnalyticsTracker;

public final class EventTracker {
    public static void track(String category, String action) {
        AnalyticsTracker.sendEvent(category, action, "");
    }

    public static void trackValue(String category, String action, long value) {
        AnalyticsTracker.sendEvent(category, action, String.valueOf(value));
    }
}
