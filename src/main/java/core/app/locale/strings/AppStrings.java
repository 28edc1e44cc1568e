package core.app.locale.strings;

/**
 * Text keys with their plain English values.
 */
public enum AppStrings {
    RETRY("Retry"),
    SEARCH_RESULTS("No results"),
    VIEW_ALL("View all");

    private final String text;

    AppStrings(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
