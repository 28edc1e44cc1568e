package lib.app.i18n.keys;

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
}
