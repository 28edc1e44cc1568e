/*
 * Holds the separator put between a label and its value.
 */
package lib.common.resources.strings;

import app.texts.Text;

public final class SymbolTexts {
    public static final Text separator = Text.of(": ");
}
