package core.app.locale.texts;

public final class WebTexts {
    public static final LocaleText hint = new LocaleText("The page could not be loaded");
    public static final LocaleText errorPageTitle = new LocaleText("Authorization failed");
}
