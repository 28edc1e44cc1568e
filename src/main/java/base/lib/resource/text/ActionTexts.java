/*
 * Fixed labels for the QR code and share actions.
 */
package base.lib.resource.text;

import app.texts.Text;

public final class ActionTexts {
    public static final Text qrCode = Text.of("QR code");
    public static final Text share = Text.of("Share");
}
