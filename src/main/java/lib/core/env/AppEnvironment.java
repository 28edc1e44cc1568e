/*
 * Answers getLanguage from LanguageManager, reading its code on every call, so a language change
 * shows up at the next call.
 */
package lib.core.env;

import belmevo.app.commonbusinesslayer.language.LanguageManager;
import lib.core.language.LanguageEnvironment;

public class AppEnvironment implements LanguageEnvironment {
    private final LanguageManager languageManager;

    public AppEnvironment(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    @Override
    public String getLanguage() {
        return languageManager.getLanguageCode();
    }
}
