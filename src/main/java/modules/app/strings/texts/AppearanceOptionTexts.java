/*
 * Labels for the three appearance choices, following system, light and dark, and the picker's
 * confirm button.
 */
package modules.app.strings.texts;

import app.texts.Text;

public final class AppearanceOptionTexts {
    public static final Text followSystem = Text.of("Follow system");
    public static final Text light = Text.of("Light");
    public static final Text dark = Text.of("Dark");
    public static final Text pickerConfirm = Text.of("OK");
}
