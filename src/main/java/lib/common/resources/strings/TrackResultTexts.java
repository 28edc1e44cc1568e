/*
 * Holds the result page's hints: the subtitle after a carrier change and the notice about a number
 * left without updates.
 */
package lib.common.resources.strings;

import app.texts.Text;

public final class TrackResultTexts {
    public static final Text headerSubtitle = Text.of("Tracking with the new carrier, the result follows shortly.");
    public static final Text infoStateHint = Text.of("The carrier has not updated this number for a while. Refresh to query again.");
}
