/*
 * Stores the last seen version code in the private "app" preferences file. Reads give 0 until a
 * value has been set.
 */
package lib.app.modules.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public int getLastVersionCode() {
        return prefs.getInt("last_version_code", 0);
    }

    public void setLastVersionCode(int versionCode) {
        // apply writes to disk asynchronously, but a read through the same preferences object sees
        // the new value at once.
        prefs.edit().putInt("last_version_code", versionCode).apply();
    }
}
