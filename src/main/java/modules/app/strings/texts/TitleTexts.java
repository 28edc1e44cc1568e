package modules.app.strings.texts;

public final class TitleTexts {
    public static final StringKey clearCache = new StringKey("Log out");
}
