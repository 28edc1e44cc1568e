/*
 * One fixed subject line for sharing a deal.
 */
package app.core.i18n.texts;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class DealShareTexts {
    public static final Text shareSubject = Text.of("A deal for you");
}
