/*
 * Text keys for the light, dark and follow system appearance choices.
 */
package modules.app.text.keys;

public final class AppearanceTexts {
    public static final TextKey light = new TextKey("Light");
    public static final TextKey dark = new TextKey("Dark");
    public static final TextKey followSystem = new TextKey("Follow system");
}
