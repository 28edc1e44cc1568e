package modules.app.strings.texts;

public final class ActionTexts {
    public static final StringKey helpCenter = new StringKey("Help center");
    public static final StringKey confirm = new StringKey("OK");
}
