/*
 * Holds the current activity weakly so a finished one can still be collected; creation and
 * resumption make an activity current, and destruction clears it only if that activity is still
 * current.
 */
package belmevo.app.fundamental.Tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the app's current (top) activity; the application registers it for activity callbacks.
 */
public class ToolKit implements Application.ActivityLifecycleCallbacks {
    private WeakReference<Activity> current = new WeakReference<>(null);

    public Activity getCurrentActivity() {
        return current.get();
    }

    /**
     * Replaces the reference; the activity is not kept alive by it.
     */
    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Example: A resumes, B is created and resumes, then A is destroyed; current is B, so it
        // stays B.
        if (current.get() == activity) {
            current.clear();
        }
    }
}
