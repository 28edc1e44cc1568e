/*
 * Holds the appearance title used by the theme setting.
 */
package modules.app.text.keys;

public final class ThemeTexts {
    public static final TextKey title = new TextKey("Appearance");
}
