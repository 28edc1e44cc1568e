/*
 * Holds the template for the sync count message, with {0} as the count.
 */
package modules.app.strings.common;

import app.texts.Text;

public class Texts {
    public static final Text syncCountTemplate = Text.of("{0} numbers updated");
}
