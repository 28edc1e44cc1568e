/*
 * Delete confirmations: a counted form with a {0} slot for the count, and a plain form.
 */
package shared.app.text.keys;

import app.texts.Text;

public final class ResultTipText {
    public static final Text COUNTED_TIP = Text.of("Delete {0} number(s)?");
    public static final Text PLAIN_TIP = Text.of("Delete this number?");
}
