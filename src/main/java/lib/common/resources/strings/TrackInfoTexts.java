/*
 * Holds the labels of a result's info rows: number, status and countries.
 */
package lib.common.resources.strings;

import app.texts.Text;

public final class TrackInfoTexts {
    public static final Text trackNumber = Text.of("Number");
    public static final Text packageState = Text.of("Status");
    public static final Text countries = Text.of("Countries");
}
