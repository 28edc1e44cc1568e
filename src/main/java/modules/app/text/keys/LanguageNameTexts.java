/*
 * Names a language in that language itself rather than the device language, so "de" gives
 * "Deutsch"; a null or empty code gives an empty string.
 */
package modules.app.text.keys;

import java.util.Locale;

public final class LanguageNameTexts {
    /** The display name of a language code such as "en" or "zh-CN". */
    public static final TextKey languageName = new TextKey("") {
        @Override
        public String format(String... args) {
            if (args[0] == null || args[0].isEmpty()) {
                return "";
            }
            Locale locale = Locale.forLanguageTag(args[0]);
            return locale.getDisplayName(locale);
        }
    };
}
