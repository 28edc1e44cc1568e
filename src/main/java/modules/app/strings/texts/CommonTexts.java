package modules.app.strings.texts;

public final class CommonTexts {
    public static final StringKey shareSubject = new StringKey("A parcel tracking app");
    public static final StringKey shareMessage = new StringKey("I track all my parcels with this app:");
    public static final StringKey noShareApp = new StringKey("No app can share this");
    public static final StringKey noMailApp = new StringKey("No mail app is installed");
    public static final StringKey purchasingHint = new StringKey("The purchase is still being processed.");
    public static final StringKey notPurchasingHint = new StringKey("Nothing was charged.");
}
