/*
 * Holds the mark-all-as-read menu title as a Text constant.
 */
package core.app.locale.texts;

import app.texts.Text;

public final class MessageTexts {
    public static final Text menuTitle = Text.of("Mark all as read");
}
