/*
 * Fixed English labels and hints for the carrier list; unlike the table texts, none of them
 * depends on a key.
 */
package app.base.data.text;

import app.texts.Text;

public final class CarrierListTexts {
    public static final Text autoDetect = Text.of("Detect automatically");
    public static final Text autoDetectTip = Text.of("The carrier is detected from the number.");
    public static final Text commonTitle = Text.of("Common carriers");
    public static final Text noCommonCarriers = Text.of("No common carriers yet");
}
