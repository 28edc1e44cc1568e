/*
 * Fixed labels for the carrier number and carrier fields of a carrier tag.
 */
package app.texts.keys;

import app.texts.Text;

public final class CarrierTagTexts {
    public static final Text contentLabel = Text.of("Carrier number");
    public static final Text idLabel = Text.of("Carrier");
}
