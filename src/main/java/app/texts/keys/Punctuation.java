/*
 * The separator placed between a label and its value.
 */
package app.texts.keys;

import app.texts.Text;

public final class Punctuation {
    public static final Text separator = Text.of(": ");
}
