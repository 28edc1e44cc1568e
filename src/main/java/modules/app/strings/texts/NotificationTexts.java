package modules.app.strings.texts;

public final class NotificationTexts {
    public static final StringKey sound = new StringKey("Appearance");
}
