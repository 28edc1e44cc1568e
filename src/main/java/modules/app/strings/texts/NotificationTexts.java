package modules.app.strings.texts;

import app.texts.Text;

public final class NotificationTexts {
    public static final Text sound = Text.of("Appearance");
}
