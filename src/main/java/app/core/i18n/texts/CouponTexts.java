package app.core.i18n.texts;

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
}
