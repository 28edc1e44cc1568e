/*
 * Holds the hint shown when a query fails, asking for a tap to retry.
 */
package lib.common.resources.strings;

import app.texts.Text;

public final class TrackErrorTexts {
    public static final Text refreshHint = Text.of("The query failed. Tap to query again.");
}
