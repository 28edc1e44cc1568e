/*
 * The single fixed message for when no app can handle an action.
 */
package app.core.i18n.texts;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class ErrorTexts {
    public static final Text noAppAvailable = Text.of("No app can handle this");
}
