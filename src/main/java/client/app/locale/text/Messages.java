/*
 * Holds a shared text for a failed request, built once through Text.of.
 */
package client.app.locale.text;

import app.texts.Text;

public final class Messages {
    public static final Text requestFailed = Text.of("The request failed. Please try again.");
}
