/*
 * Holds the Application passed to init in a static field, which the context, version and screen
 * methods read. init must therefore run first; otherwise get returns null and those other methods
 * throw NullPointerException.
 */
package lib.core.foundation.context;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/** The Application, and facts about the running app that static code reads. */
public final class AppContext {
    private static Application application;

    private AppContext() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Context get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static boolean isTestEnvironment() {
        return false;
    }

    private static PackageInfo packageInfo() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty PackageInfo, so versionCode reads 0 and
            // versionName reads null.
            return new PackageInfo();
        }
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static boolean isTablet() {
        // The smallest width ignores rotation: a device of 600dp or more counts as a tablet in
        // both orientations, and a 411dp one never does.
        return application.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isPad() {
        return isTablet();
    }

    public static boolean isCompactLayout() {
        // True only for a non-tablet held in portrait.
        return !isTablet() && application.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** Push settings go to the push service (user.stub.PushSettingsService). */
    public static boolean isPushAvailable() {
        return true;
    }

    public static boolean isAccountHidden() {
        return false;
    }
}
