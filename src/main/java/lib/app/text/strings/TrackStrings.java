/*
 * Holds the track tab's title text as a TextKey.
 */
package lib.app.text.strings;

public final class TrackStrings {
    public static final TextKey tabTitle = new TextKey("Track");

    private TrackStrings() {
    }
}
