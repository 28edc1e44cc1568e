/*
 * Format strings as enum constants. format fills {0} through MessageFormat, so TITLE.format(5)
 * gives "Top 5 suggestions", and numbers follow the default locale, such as 1000 as "1,000" in
 * English.
 */
package app.core.locale.text;

import java.text.MessageFormat;

/**
 * Text keys with their plain English values.
 */
public enum SearchPromptTexts {
    TITLE("Top {0} suggestions");

    private final String text;

    SearchPromptTexts(String text) {
        this.text = text;
    }

    public String format(Object... args) {
        return MessageFormat.format(text, args);
    }
}
