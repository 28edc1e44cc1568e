package modules.app.strings.texts;

public final class SoundOptionTexts {
    public static final StringKey systemDefault = new StringKey("Follow system");
    public static final StringKey appSound = new StringKey("Light");
    public static final StringKey noSound = new StringKey("Dark");
    public static final StringKey pickerConfirm = new StringKey("OK");
}
