package core.app.locale.strings;

/**
 * Text keys with their plain English values.
 */
public enum SearchTitles {
    LINKS("Deals"),
    PRODUCTS("Products");

    private final String text;

    SearchTitles(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
