/*
 * Fixed texts for a failed query: a title and three tips.
 */
package app.texts.keys;

import app.texts.Text;

public final class TipsTexts {
    public static final Text title = Text.of("The query did not succeed");
    public static final Text firstTip = Text.of("Check the number is written correctly.");
    public static final Text secondTip = Text.of("Carriers often list a number only some hours after sending.");
    public static final Text thirdTip = Text.of("Pick the carrier by hand if it was not detected.");
    /**
     * Keyed by the raw package state, so textFor(35) matches "35" through String.valueOf; a state
     * without a tip, such as 30, reads as an empty string.
     */
    public static final Text packageState = Text.table(k -> "20".equals(k) ? "No news for a long time: ask the sender whether the parcel was sent."
            : "35".equals(k) ? "The carrier could not deliver: contact it to arrange the delivery."
            : "50".equals(k) ? "The parcel may be delayed, returned or lost: contact the carrier." : "");
}
