/*
 * Titles for the settings page, its groups and its items.
 */
package modules.app.text.keys;

public final class SettingTexts {
    public static final TextKey pageTitle = new TextKey("Settings");
    public static final TextKey pushGroupTitle = new TextKey("Notifications");
    public static final TextKey pushTitle = new TextKey("Push notifications");
    public static final TextKey regionItemTitle = new TextKey("Region");
    public static final TextKey generalGroupTitle = new TextKey("General");
    public static final TextKey feedbackTitle = new TextKey("Report a problem");
    /**
     * The trailing space lets the version number be appended directly after the prefix.
     */
    public static final TextKey versionPrefix = new TextKey("Current ");
}
