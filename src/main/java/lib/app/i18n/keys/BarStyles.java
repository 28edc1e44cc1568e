package lib.app.i18n.keys;

import java.text.MessageFormat;

/**
 * Text keys with their plain English values.
 */
public enum BarStyles {
    pageHint("Page failed to load"),
    pageTitle("Shop");

    private final String text;

    BarStyles(String text) {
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
