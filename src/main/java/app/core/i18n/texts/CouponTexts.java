/*
 * Two fixed labels, one for a deal with a code and one for a deal without.
 */
package app.core.i18n.texts;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class CouponTexts {
    public static final Text withoutCode = Text.of("Get deal");
    public static final Text withCode = Text.of("Get code");
}
