package core.app.locale.strings;

/**
 * Text keys with their plain English values.
 */
public enum SearchStrings {
    HINT("Search history will be removed");

    private final String text;

    SearchStrings(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
