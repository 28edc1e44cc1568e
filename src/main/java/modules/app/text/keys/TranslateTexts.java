/*
 * Holds the title text for choosing the translate target language.
 */
package modules.app.text.keys;

public final class TranslateTexts {
    public static final TextKey title = new TextKey("Translate to");
}
