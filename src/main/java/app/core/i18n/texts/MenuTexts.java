package app.core.i18n.texts;

import java.text.MessageFormat;

/**
 * Text keys with their plain English values.
 */
public enum MenuTexts {
    share("Share");

    private final String text;

    MenuTexts(String text) {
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
