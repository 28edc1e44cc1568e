/*
 * Shared labels for search and result lists, each wrapped once as a Text constant that callers
 * read directly.
 */
package shared.app.resource.text;

import app.texts.Text;

public final class CommonTexts {
    public static final Text noResults = Text.of("No results");
    public static final Text searchHint = Text.of("Carrier name");
    public static final Text resultTitle = Text.of("Tracking numbers");
    public static final Text addTracking = Text.of("Add");
}
