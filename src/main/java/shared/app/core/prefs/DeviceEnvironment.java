/*
 * Wraps one SharedPreferences for typed reads and writes, the chosen app language with a system
 * fallback, the device country, and a random per-install number whose remainder by 100 places the
 * device in one of 100 buckets.
 */
package shared.app.core.prefs;

import android.content.SharedPreferences;

import java.util.Locale;
import java.util.Random;

/**
 * SharedPreferences-backed store; the device's language, country and A/B bucket ("phrase").
 */
public class DeviceEnvironment {
    private static final String KEY_LANGUAGE = "APP_LANGUAGE";
    private static final String KEY_PHRASE = "DEVICE_PHRASE";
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

    public String getSavedLanguage() {
        return preferences.getString(KEY_LANGUAGE, null);
    }

    public void saveLanguage(String language) {
        putString(KEY_LANGUAGE, language);
    }

    /**
     * The system language: "zh-CN"/"zh-HK"/... for Chinese, otherwise the bare language ("de").
     */
    public String getSystemLanguage() {
        Locale locale = Locale.getDefault();
        // Chinese keeps its country, e.g. zh_TW gives "zh-TW"; any other language drops it, e.g.
        // de_AT gives "de".
        if ("zh".equals(locale.getLanguage())) {
            return "zh-" + locale.getCountry();
        }
        return locale.getLanguage();
    }

    /**
     * The app language: the saved one, else the system's.
     */
    public String getLanguageCode() {
        String saved = getSavedLanguage();
        // An empty saved value counts as unset, so the system language is used.
        return saved != null && !saved.isEmpty() ? saved : getSystemLanguage();
    }

    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * A random number fixed per install; its remainder by 100 is the device's bucket.
     */
    public synchronized long getPhrase() {
        // -1 marks no stored value; nextInt yields 0 to Integer.MAX_VALUE - 1, so a saved value
        // never looks unset again.
        int phrase = preferences.getInt(KEY_PHRASE, -1);
        if (phrase < 0) {
            // synchronized keeps two threads in this process from saving different numbers; a
            // phrase of 123457 gives bucket 57.
            phrase = new Random().nextInt(Integer.MAX_VALUE);
            preferences.edit().putInt(KEY_PHRASE, phrase).apply();
        }
        return phrase;
    }
}
