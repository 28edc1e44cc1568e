/*
 * Holds the title text shown on the appearance selection dialog.
 */
package modules.app.strings.texts;

import app.texts.Text;

public final class AppearanceDialogTexts {
    public static final Text title = Text.of("Appearance");
}
