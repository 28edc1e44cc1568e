package app.core.locale.text;

/**
 * Text keys with their plain English values.
 */
public enum HotSearchTexts {
    TITLE("Hot searches");

    private final String text;

    HotSearchTexts(String text) {
        this.text = text;
    }

    public String get() {
        return text;
    }
}
