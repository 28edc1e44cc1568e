package core.app.locale.texts;

public final class ToolbarTexts {
    public static final LocaleText overflowTooltip = new LocaleText("More options");
}
