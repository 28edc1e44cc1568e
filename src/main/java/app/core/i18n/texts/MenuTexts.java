package app.core.i18n.texts;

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
}
