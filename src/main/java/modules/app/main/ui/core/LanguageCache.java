/*
 * Matches a requested language against a supported list.
 */
package modules.app.main.ui.core;

import java.util.List;

public class LanguageCache {
    /** The supported code for a language: itself, else its base language, else the first one. */
    public String resolve(List<String> supported, String language) {
        if (language != null) {
            if (supported.contains(language)) {
                return language;
            }
            // With supported ["en", "zh-CN"], "zh-TW" misses, then base "zh" matches "zh-CN"; null
            // or no match returns the first entry, so the list must not be empty.
            String base = language.split("-")[0];
            for (String code : supported) {
                if (code.equals(base) || code.startsWith(base + "-")) {
                    return code;
                }
            }
        }
        return supported.get(0);
    }
}
