/*
 * Reuses AppLanguageActivity's list and tap-to-save flow, but reads and writes the translation
 * language setting instead of the app language.
 */
package belmevo.app.ui.user.translatelanguage;

import belmevo.app.ui.user.applanguage.AppLanguageActivity;
import modules.app.main.ui.core.AppSettings;

/** Picks the language tracking details are translated to. */
public class TranslateLanguageActivity extends AppLanguageActivity {
    @Override
    protected String current(AppSettings settings) {
        return settings.getTranslateLanguage();
    }

    @Override
    protected void save(AppSettings settings, String language) {
        settings.setTranslateLanguage(language);
    }
}
