package app.core.i18n.texts;

/**
 * Text keys with their plain English values.
 */
public enum ErrorTexts {
    noAppAvailable("No app can handle this");

    private final String text;

    ErrorTexts(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
