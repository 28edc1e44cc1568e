/*
 * Holds the user tab's title text as a TextKey.
 */
package lib.app.text.strings;

public final class UserCenterStrings {
    public static final TextKey tabTitle = new TextKey("Me");

    private UserCenterStrings() {
    }
}
