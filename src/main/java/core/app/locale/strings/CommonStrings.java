/*
 * Holds the single generic error message as a Text constant.
 */
package core.app.locale.strings;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class CommonStrings {
    public static final Text GENERIC_ERROR = Text.of("Something went wrong");
}
