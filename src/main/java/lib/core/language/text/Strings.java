/*
 * Shared texts; successMessage wraps the literal "Success" as a Text.
 */
package lib.core.language.text;

import app.texts.Text;

public final class Strings {
    public static final Text successMessage = Text.of("Success");
}
