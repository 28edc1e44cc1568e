package core.app.locale.strings;

import java.text.MessageFormat;

/**
 * Text keys with their plain English values.
 */
public enum SearchTitles {
    LINKS("Deals"),
    PRODUCTS("Products");

    private final String text;

    SearchTitles(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String get() {
        return text;
    }

    public String format(Object... args) {
        return MessageFormat.format(text, args);
    }
}
