/*
 * Shared action labels for the help centre entry and confirm buttons.
 */
package modules.app.strings.texts;

import app.texts.Text;

public final class ActionTexts {
    public static final Text helpCenter = Text.of("Help center");
    public static final Text confirm = Text.of("OK");
}
