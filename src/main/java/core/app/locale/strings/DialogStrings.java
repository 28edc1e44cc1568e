/*
 * Text constants for a dialog that asks to clear search history, with its cancel and confirm
 * buttons.
 */
package core.app.locale.strings;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class DialogStrings {
    public static final Text CLEAR_SEARCH_HISTORY = Text.of("Clear search history?");
    public static final Text CANCEL = Text.of("Cancel");
    public static final Text CONFIRM = Text.of("Confirm");
}
