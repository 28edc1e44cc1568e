/*
 * Share texts: the message lead-in, the subject, and a notice for when no app can take the share.
 */
package shared.app.text.keys;

import app.texts.Text;

public final class ShareText {
    public static final Text MESSAGE = Text.of("Track this parcel:");
    public static final Text SUBJECT = Text.of("Parcel tracking");
    public static final Text NO_APP = Text.of("No app can share this.");
}
