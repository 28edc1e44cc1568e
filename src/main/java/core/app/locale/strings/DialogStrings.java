package core.app.locale.strings;

/**
 * Text keys with their plain English values.
 */
public enum DialogStrings {
    CLEAR_SEARCH_HISTORY("Clear search history?"),
    CANCEL("Cancel"),
    CONFIRM("Confirm");

    private final String text;

    DialogStrings(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
