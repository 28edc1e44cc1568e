/*
 * Tracking labels; addTrackNoMessage keeps a {0} slot that the caller must fill.
 */
package shared.app.resource.text;

import app.texts.Text;

public final class TrackTexts {
    public static final Text addTrackNoMessage = Text.of("Track {0} as a new number");
    public static final Text SEARCH_CATEGORY_TITLE = Text.of("Recent searches");
}
