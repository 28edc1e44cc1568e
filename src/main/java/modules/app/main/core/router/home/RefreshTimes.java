/*
 * Stores and reads the home page's last refresh time as a string in the private "track_home"
 * preferences file.
 */
package modules.app.main.core.router.home;

import android.content.Context;
import android.content.SharedPreferences;

import lib.core.foundation.context.AppContext;

/**
 * 首页上次刷新的时间(毫秒, 字符串)
 */
public final class RefreshTimes {
    private static final String KEY = "last_refresh";

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("track_home", Context.MODE_PRIVATE);
    }

    public static void saveLastRefresh(String time) {
        prefs().edit().putString(KEY, time).apply();
    }

    /**
     * Returns null until saveLastRefresh has run once; apply writes in the background, but the new
     * value is readable in this process at once.
     */
    public static String getLastRefresh() {
        return prefs().getString(KEY, null);
    }
}
