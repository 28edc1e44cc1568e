/*
 * Guide hint that points the user at the translate control.
 */
package shared.app.text.keys;

import app.texts.Text;

public final class GuideText {
    public static final Text TRANSLATE = Text.of("Tap here to translate the events into your language.");
}
