/*
 * Holds the deals tab's title text as a TextKey.
 */
package lib.app.text.strings;

public final class DealsStrings {
    public static final TextKey tabTitle = new TextKey("Deals");

    private DealsStrings() {
    }
}
