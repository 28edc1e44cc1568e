/*
 * State titles keyed by state index: key "3" becomes state 30, then the key "state_3".
 */
package base.lib.resource.text;

import app.texts.Text;

public final class StateTexts {
    public static final Text packageState = Text.table(k -> app.texts.TextKeys.stateTitle(app.texts.TextKeys.stateKey(Integer.parseInt(k) * 10)));
}
