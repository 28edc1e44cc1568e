package app.texts.keys;

import app.texts.Text;

public final class TipsTexts {
    public static final Text title = Text.of("The query did not succeed");
    public static final Text firstTip = Text.of("Check the number is written correctly.");
    public static final Text secondTip = Text.of("Carriers often list a number only some hours after sending.");
    public static final Text thirdTip = Text.of("Pick the carrier by hand if it was not detected.");
}
