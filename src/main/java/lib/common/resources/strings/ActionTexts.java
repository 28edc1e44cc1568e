/*
 * Holds the close action's label as a Text.
 */
package lib.common.resources.strings;

import app.texts.Text;

public final class ActionTexts {
    public static final Text actionLabel = Text.of("Close");
}
