/*
 * Holds the confirmation prompt shown before logging out of the account.
 */
package modules.app.strings.texts;

import app.texts.Text;

public final class PromptTexts {
    public static final Text logoutConfirm = Text.of("Log out of this account?");
}
