/*
 * Passes the activity to the tools held by the app's AppComponent instance as the current
 * activity, and does nothing else.
 */
package belmevo.app.uikit.utils;

import android.app.Activity;

import belmevo.app.ui.flutter.common.inject.AppComponent;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Registers the activity being set up as the app's current one.
     */
    public static void setUp(Activity activity) {
        AppComponent.getInstance().getTools().setCurrentActivity(activity);
    }
}
