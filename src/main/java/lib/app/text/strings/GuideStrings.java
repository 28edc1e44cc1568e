/*
 * Holds the guide screens' texts as TextKeys: a start button, then a title and content pair for
 * each of the welcome, all-in-one and notification pages. None uses placeholders, so get returns
 * each text as written.
 */
package lib.app.text.strings;

public final class GuideStrings {
    public static final TextKey startButton = new TextKey("Get started");
    public static final TextKey welcomeTitle = new TextKey("Welcome");
    public static final TextKey welcomeContent = new TextKey("Track parcels from carriers all over the world.");
    public static final TextKey allInOneTitle = new TextKey("All in one");
    public static final TextKey allInOneContent = new TextKey("Every tracking number and its latest status in one list.");
    public static final TextKey notificationTitle = new TextKey("Notifications");
    public static final TextKey notificationContent = new TextKey("Hear about every new event of your parcels.");

    private GuideStrings() {
    }
}
