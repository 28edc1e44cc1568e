package app.core.locale.text;

import java.text.MessageFormat;

/**
 * Text keys with their plain English values.
 */
public enum HotSearchTexts {
    TITLE("Hot searches");

    private final String text;

    HotSearchTexts(String text) {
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
