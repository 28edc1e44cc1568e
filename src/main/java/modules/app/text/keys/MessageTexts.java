/*
 * Texts for the update check title and the message shown when push notifications are unavailable.
 */
package modules.app.text.keys;

public final class MessageTexts {
    public static final TextKey checkUpdateTitle = new TextKey("Check for update");
    public static final TextKey pushUnavailableMessage = new TextKey("Push notifications are not available on this device");
}
