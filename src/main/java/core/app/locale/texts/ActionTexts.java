/*
 * Holds the refresh action label as a single Text constant.
 */
package core.app.locale.texts;

import app.texts.Text;

public final class ActionTexts {
    public static final Text refresh = Text.of("Refresh");
}
