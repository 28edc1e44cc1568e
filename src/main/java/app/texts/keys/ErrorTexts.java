/*
 * Error texts by key; only "error_0", the key TextKeys.errorKey(0) produces, has text.
 */
package app.texts.keys;

import app.texts.Text;

public final class ErrorTexts {
    public static final Text byKey = Text.table(k -> "error_0".equals(k) ? "The carrier has no events for this number yet." : "");
}
