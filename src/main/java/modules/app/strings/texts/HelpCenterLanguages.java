/*
 * Lists the languages the help centre supports and converts an app language code into the help
 * centre's path code.
 */
package modules.app.strings.texts;

import java.util.Arrays;
import java.util.List;

public final class HelpCenterLanguages {
    /** App language codes the help centre has pages for; the first is the fallback. */
    public static final List<String> supported = Arrays.asList("en", "zh-CN", "zh-TW", "ja", "ko", "de", "fr", "es", "ru", "pt");

    public static final Converter urlCodes = new Converter();

    public static final class Converter {
        /** The help centre's path code: lower case, e.g. "zh-cn", "en-us" for English. */
        public String convert(String language) {
            if ("en".equals(language)) {
                return "en-us";
            }
            // Locale.ROOT keeps the lowering independent of the device locale, so "zh-TW" always
            // becomes "zh-tw".
            return language.toLowerCase(java.util.Locale.ROOT);
        }
    }
}
