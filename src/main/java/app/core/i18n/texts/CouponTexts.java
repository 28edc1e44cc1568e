package app.core.i18n.texts;

import java.text.MessageFormat;

/**
 * Text keys with their plain English values.
 */
public enum CouponTexts {
    withoutCode("Get deal"),
    withCode("Get code");

    private final String text;

    CouponTexts(String text) {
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
