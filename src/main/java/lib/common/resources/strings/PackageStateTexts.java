/*
 * state is a table text built from TextKeys.stateTitle rather than one fixed string.
 */
package lib.common.resources.strings;

import app.texts.Text;

public final class PackageStateTexts {
    public static final Text state = Text.table(app.texts.TextKeys::stateTitle);
}
