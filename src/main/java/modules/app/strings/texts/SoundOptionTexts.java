package modules.app.strings.texts;

import app.texts.Text;

public final class SoundOptionTexts {
    public static final Text systemDefault = Text.of("Follow system");
    public static final Text appSound = Text.of("Light");
    public static final Text noSound = Text.of("Dark");
    public static final Text pickerConfirm = Text.of("OK");
}
