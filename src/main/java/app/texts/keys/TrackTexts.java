package app.texts.keys;

import app.texts.Text;

public final class TrackTexts {
    public static final Text busyHint = Text.of("A query is running, please wait.");
    public static final Text errorTitle = Text.of("Several carriers match this number. Pick one:");
}
