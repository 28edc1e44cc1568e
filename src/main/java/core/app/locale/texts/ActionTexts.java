package core.app.locale.texts;

public final class ActionTexts {
    public static final LocaleText refresh = new LocaleText("Refresh");
}
