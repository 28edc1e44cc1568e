/*
 * Holds the clear-history label as a single Text constant.
 */
package core.app.locale.strings;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class HistoryStrings {
    public static final Text CLEAR_HISTORY = Text.of("Clear history");
}
