/*
 * Holds the reload action label as a single Text constant.
 */
package lib.app.i18n.keys;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class ActionLabels {
    public static final Text actionText = Text.of("Reload");
}
