/*
 * Fixed texts for the copy confirmation and the empty memo hint.
 */
package app.texts.keys;

import app.texts.Text;

public final class CommonTexts {
    public static final Text copied = Text.of("Copied");
    public static final Text memoHint = Text.of("Tap to add a memo");
}
