package shared.app.resources;

import java.util.HashMap;
import java.util.Map;

import shared.app.resources.keys.TranslationKeys;

/**
 * Texts by key and language code; empty when there is none.
 */
public class TextResources {
    private final Map<String, String> languageNames = new HashMap<>();

    public TextResources() {
        languageNames.put("en", "English");
        languageNames.put("de", "Deutsch");
        languageNames.put("es", "Español");
        languageNames.put("zh-Hans", "简体中文");
        languageNames.put("zh-Hant", "繁體中文");
        languageNames.put("fr", "Français");
    }

    public String getText(TranslationKeys.Key key, String languageCode) {
        if (key != TranslationKeys.LANGUAGE || languageCode == null) {
            return "";
        }
        String name = languageNames.get(languageCode);
        return name == null ? "" : name;
    }
}
