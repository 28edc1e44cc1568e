/*
 * Titles for the settings menu's share, help centre and log out entries.
 */
package modules.app.text.keys;

public final class MenuTexts {
    public static final TextKey generalEntryTitle = new TextKey("Share the app");
    public static final TextKey supportEntryTitle = new TextKey("Help center");
    public static final TextKey logoutTitle = new TextKey("Log out");
}
