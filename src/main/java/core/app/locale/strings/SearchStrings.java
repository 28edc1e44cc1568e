/*
 * Holds one Text warning that search history will be removed.
 */
package core.app.locale.strings;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class SearchStrings {
    public static final Text HINT = Text.of("Search history will be removed");
}
