package base.lib.resource.text;

import app.texts.Text;

public final class ActionTexts {
    public static final Text edit = Text.of("Share");
}
