/*
 * Reads and writes the user's night mode and translate language in the private "user_settings"
 * file. The app language passes straight through to the application component's language settings,
 * so it is never stored here.
 */
package modules.app.main.ui.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

import belmevo.app.application.YQApplication;
import lib.core.foundation.context.AppContext;

/**
 * The user's stored choices: night mode, translate language; the app language is the language
 * manager's.
 */
public class AppSettings {
    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }

    public int getNightMode() {
        // Without a stored value, Android 9 and later follow the system theme and older versions
        // default to light.
        int def = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_NO;
        return prefs().getInt("night_mode", def);
    }

    public void setNightMode(int mode) {
        prefs().edit().putInt("night_mode", mode).apply();
    }

    public String getAppLanguage() {
        return YQApplication.getAppComponent().languageSettings().getLanguageCode();
    }

    public void setAppLanguage(String language) {
        YQApplication.getAppComponent().languageSettings().setLanguage(language);
    }

    public String getTranslateLanguage() {
        // Defaults to the device's bare language code, e.g. "de", until a language is saved.
        return prefs().getString("translate_language", Locale.getDefault().getLanguage());
    }

    public void setTranslateLanguage(String language) {
        prefs().edit().putString("translate_language", language).apply();
    }
}
