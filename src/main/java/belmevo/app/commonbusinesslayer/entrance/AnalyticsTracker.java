/*
 * Sends analytics events through one shared Google Analytics tracker. A static initializer builds
 * the tracker from the application context the first time the class is used. In debug builds
 * events are only logged locally and never sent.
 */
package belmevo.app.commonbusinesslayer.entrance;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import lib.core.foundation.context.AppContext;
import lib.core.foundation.log.Logger;

public class AnalyticsTracker {
    /**
     * Set once by the static block and shared by every sendEvent call.
     */
    static Tracker tracker;

    static {
        // enableAutoActivityReports needs an Application, so the shared context must be one;
        // otherwise the cast fails and class initialization throws.
        final Application application = (Application) AppContext.getContext();
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(application);
        googleAnalytics.enableAutoActivityReports(application);
        tracker = googleAnalytics.newTracker("UA-XXXXXXXX-X");
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(false);
        tracker.enableExceptionReporting(false);
    }

    public static void sendEvent(String category, String action, String label) {
        // Debug builds return here after logging, so no hit is ever sent from them.
        if (Logger.isDebug()) {
            Logger.logEvent(category, action, label);
            return;
        }
        tracker.send(new HitBuilders.EventBuilder()
                .setCustomMetric(4, 17f)
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
