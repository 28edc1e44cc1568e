/*
 * One fixed title; its constant is upper-case, unlike the other text classes.
 */
package app.core.locale.text;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class HotSearchTexts {
    public static final Text TITLE = Text.of("Hot searches");
}
