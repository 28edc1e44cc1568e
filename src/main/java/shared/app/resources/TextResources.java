/*
 * Answers only the language key, mapping each language code to that language's own name, e.g. "de"
 * to "Deutsch". The map is filled once in the constructor and never changed afterwards.
 */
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
        languageNames.put("zh-CN", "简体中文");
        languageNames.put("zh-TW", "繁體中文");
        languageNames.put("fr", "Français");
        languageNames.put("ja", "日本語");
        languageNames.put("ko", "한국어");
        languageNames.put("ru", "Русский");
        languageNames.put("pt", "Português");
    }

    public String getText(TranslationKeys.Key key, String languageCode) {
        // Any other key, and a null code, return the empty result before the map is read.
        if (key != TranslationKeys.LANGUAGE || languageCode == null) {
            return "";
        }
        // Codes must match exactly, so "zh" or "ZH-CN" find nothing.
        String name = languageNames.get(languageCode);
        return name == null ? "" : name;
    }
}
