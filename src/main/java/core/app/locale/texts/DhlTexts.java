package core.app.locale.texts;

public final class DhlTexts {
    public static final LocaleText label = new LocaleText("DHL");
    public static final LocaleText account = new LocaleText("My account");
    public static final LocaleText home = new LocaleText("Home");
    public static final LocaleText introduction = new LocaleText("How it works");
    public static final LocaleText price = new LocaleText("Prices");
    public static final LocaleText notice = new LocaleText("Notices");
    public static final LocaleText help = new LocaleText("Help");
    public static final LocaleText userCenter = new LocaleText("User centre");
}
