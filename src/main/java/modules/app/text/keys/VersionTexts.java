/*
 * Holds the label placed before the app version number.
 */
package modules.app.text.keys;

public final class VersionTexts {
    public static final TextKey versionLabel = new TextKey("version: ");
}
