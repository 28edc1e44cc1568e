/*
 * Fixed English Text values for retry, empty search results and view-all labels.
 */
package core.app.locale.strings;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class AppStrings {
    public static final Text RETRY = Text.of("Retry");
    public static final Text SEARCH_RESULTS = Text.of("No results");
    public static final Text VIEW_ALL = Text.of("View all");
}
