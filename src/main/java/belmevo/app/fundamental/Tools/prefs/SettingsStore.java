/*
 * Reads and writes two keys of the private "settings" preferences file, opened once per instance;
 * setters use apply, which updates memory at once and writes to disk in the background.
 */
package belmevo.app.fundamental.Tools.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import lib.core.foundation.context.AppContext;

/** The user's app settings, kept in shared preferences. */
public class SettingsStore {
    private final SharedPreferences prefs;

    public SettingsStore() {
        prefs = AppContext.get().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getFilterJson() {
        // Null until a filter has been stored.
        return prefs.getString("filter_json", null);
    }

    public void setFilterJson(String json) {
        prefs.edit().putString("filter_json", json).apply();
    }

    public boolean isArchiveConfirmRequired() {
        // Confirmation stays required until turned off.
        return prefs.getBoolean("archive_confirm", true);
    }

    public void setArchiveConfirmRequired(boolean required) {
        prefs.edit().putBoolean("archive_confirm", required).apply();
    }
}
