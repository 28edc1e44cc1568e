/*
 * The fixed English label for the share menu item.
 */
package app.core.i18n.texts;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class MenuTexts {
    public static final Text share = Text.of("Share");
}
