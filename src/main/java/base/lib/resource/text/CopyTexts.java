/*
 * Fixed labels for copying the number or the full details.
 */
package base.lib.resource.text;

import app.texts.Text;

public final class CopyTexts {
    public static final Text copyNumber = Text.of("Copy number");
    public static final Text copyDetails = Text.of("Copy details");
}
