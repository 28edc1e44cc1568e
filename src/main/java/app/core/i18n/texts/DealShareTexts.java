package app.core.i18n.texts;

/**
 * Text keys with their plain English values.
 */
public enum DealShareTexts {
    shareSubject("A deal for you");

    private final String text;

    DealShareTexts(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
