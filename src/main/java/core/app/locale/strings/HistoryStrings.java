package core.app.locale.strings;

/**
 * Text keys with their plain English values.
 */
public enum HistoryStrings {
    CLEAR_HISTORY("Clear history");

    private final String text;

    HistoryStrings(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
