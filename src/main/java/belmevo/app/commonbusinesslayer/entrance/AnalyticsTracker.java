package belmevo.app.commonbusinesslayer.entrance;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import lib.core.foundation.context.AppContext;
import lib.core.foundation.log.Logger;

public class AnalyticsTracker {
    static Tracker t;

    static {
        final Application r = (Application) AppContext.getContext();
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(r);
        googleAnalytics.enableAutoActivityReports(r);
        t = googleAnalytics.newTracker("UA-XXXXXXXX-X");
        t.enableAdvertisingIdCollection(true);
        t.enableAutoActivityTracking(false);
        t.enableExceptionReporting(false);
    }

    public static void sendEvent(String category, String action, String label) {
        if (Logger.isDebug()) {
            Logger.logEvent(category, action, label);
            return;
        }
        t.send(new HitBuilders.EventBuilder()
                .setCustomMetric(4, 17f)
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
