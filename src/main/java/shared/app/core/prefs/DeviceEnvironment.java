package shared.app.core.prefs;

import android.content.SharedPreferences;

import java.util.Locale;

/**
 * SharedPreferences-backed store; the device's language and country.
 */
public class DeviceEnvironment {
    private final SharedPreferences preferences;

    public DeviceEnvironment(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
