package core.app.locale.strings;

import java.text.MessageFormat;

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

    public String get() {
        return text;
    }

    public String format(Object... args) {
        return MessageFormat.format(text, args);
    }
}
