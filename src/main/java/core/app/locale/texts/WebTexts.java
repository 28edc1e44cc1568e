/*
 * Text for a web page's load-failure hint and its authorization-failed title.
 */
package core.app.locale.texts;

import app.texts.Text;

public final class WebTexts {
    public static final Text hint = Text.of("The page could not be loaded");
    public static final Text errorPageTitle = Text.of("Authorization failed");
}
