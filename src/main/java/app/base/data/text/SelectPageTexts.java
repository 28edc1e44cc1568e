/*
 * The fixed English title for the carrier selection page.
 */
package app.base.data.text;

import app.texts.Text;

public final class SelectPageTexts {
    public static final Text title = Text.of("Choose a carrier");
}
