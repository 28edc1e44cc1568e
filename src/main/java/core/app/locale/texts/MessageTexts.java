package core.app.locale.texts;

public final class MessageTexts {
    public static final LocaleText menuTitle = new LocaleText("Mark all as read");
}
