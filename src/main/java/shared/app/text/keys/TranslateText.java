/*
 * Title and explanation shown for the translate option, which says it is turned off from the menu.
 */
package shared.app.text.keys;

import app.texts.Text;

public final class TranslateText {
    public static final Text TITLE = Text.of("Translate");
    public static final Text MESSAGE = Text.of("The events are shown in your language. Turn translation off from the menu.");
}
