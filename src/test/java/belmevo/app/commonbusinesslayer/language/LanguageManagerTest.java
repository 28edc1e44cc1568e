/*
 * Checks how LanguageManager picks a language code. A saved supported language wins; an
 * unsupported saved value is replaced by the system locale's language, which is then saved.
 * Chinese is split by region, mainland to zh-CN and Hong Kong to zh-TW, and an unsupported system
 * language falls back to English.
 */
package belmevo.app.commonbusinesslayer.language;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import shared.app.core.prefs.DeviceEnvironment;
import shared.app.resources.TextResources;

@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {
    private DeviceEnvironment preferences;

    @Before
    public void setUp() {
        // All cases share one preferences file, so each call sees what the previous one saved.
        preferences = new DeviceEnvironment(RuntimeEnvironment.getApplication().getSharedPreferences("language_test", Context.MODE_PRIVATE));
    }

    @After
    public void tearDown() {
        Locale.setDefault(Locale.US);
    }

    /**
     * Writes the saved value and sets the default locale before a new manager is asked, so each
     * call resolves the language from scratch.
     */
    private String languageFor(String saved, Locale system) {
        preferences.putString("APP_LANGUAGE", saved);
        Locale.setDefault(system);
        return new LanguageManager(new TextResources(), preferences).getLanguageCode();
    }

    @Test
    public void savedLanguageElseSystemLanguageElseEnglish() {
        assertEquals("de", languageFor("de", Locale.FRANCE));
        // xx is not a supported language, so the French system locale is used and replaces the
        // saved value.
        assertEquals("fr", languageFor("xx", Locale.FRANCE));
        assertEquals("fr", preferences.getSavedLanguage());
        assertEquals("zh-CN", languageFor(null, Locale.CHINA));
        assertEquals("zh-TW", languageFor(null, new Locale("zh", "HK")));
        // Swedish is unsupported, so English is chosen, and the preferences report it afterwards.
        assertEquals("en", languageFor(null, new Locale("sv", "SE")));
        assertEquals("en", preferences.getLanguageCode());
    }
}
