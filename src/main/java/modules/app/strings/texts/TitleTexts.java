/*
 * Holds the title text used for the log out action.
 */
package modules.app.strings.texts;

import app.texts.Text;

public final class TitleTexts {
    public static final Text logout = Text.of("Log out");
}
