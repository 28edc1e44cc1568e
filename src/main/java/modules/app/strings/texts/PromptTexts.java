package modules.app.strings.texts;

public final class PromptTexts {
    public static final StringKey clearCacheConfirm = new StringKey("Log out of this account?");
}
