package belmevo.app.ui.user.translatelanguage;

import java.util.Arrays;
import java.util.List;

import belmevo.app.ui.user.applanguage.AppLanguageActivity;
import modules.app.main.ui.core.AppSettings;

/** Picks the language tracking details are translated to. */
public class TranslateLanguageActivity extends AppLanguageActivity {
    private static final List<String> LANGUAGES = Arrays.asList("en", "zh-CN", "zh-TW", "ja", "ko", "de", "fr", "es", "ru", "pt");

    @Override
    protected List<String> languages() {
        return LANGUAGES;
    }

    @Override
    protected String current(AppSettings settings) {
        return settings.getTranslateLanguage();
    }

    @Override
    protected void save(AppSettings settings, String language) {
        settings.setTranslateLanguage(language);
    }
}
