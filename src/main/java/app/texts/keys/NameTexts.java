/*
 * A table that returns each key as its own text, for any key.
 */
package app.texts.keys;

import app.texts.Text;

public final class NameTexts {
    public static final Text localized = Text.table(k -> k);
}
