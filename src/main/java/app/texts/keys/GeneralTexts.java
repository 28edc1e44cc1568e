/*
 * The fixed message shown when the chosen carrier returns no result.
 */
package app.texts.keys;

import app.texts.Text;

public final class GeneralTexts {
    public static final Text errorContent = Text.of("No result was found with the chosen carrier. Check the number or pick another carrier.");
}
