package client.app.locale.text;

import modules.app.strings.common.Texts;

public final class Messages {
    public static final Texts.Text requestFailed = new Texts.Text("The request failed. Please try again.");
}
