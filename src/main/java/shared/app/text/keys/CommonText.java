/*
 * Generic Cancel and Tip labels held as Text constants.
 */
package shared.app.text.keys;

import app.texts.Text;

public final class CommonText {
    public static final Text CANCEL = Text.of("Cancel");
    public static final Text TIP = Text.of("Tip");
}
