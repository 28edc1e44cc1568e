/*
 * Holds the title shown when the carrier has changed.
 */
package lib.common.resources.strings;

import app.texts.Text;

public final class HeaderTexts {
    public static final Text title = Text.of("Carrier changed");
}
