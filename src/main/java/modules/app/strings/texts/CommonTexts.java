/*
 * Texts for sharing the app, for when no share or mail app can handle a request, and for whether a
 * purchase is still processing or nothing was charged.
 */
package modules.app.strings.texts;

import app.texts.Text;

public final class CommonTexts {
    public static final Text shareSubject = Text.of("A parcel tracking app");
    public static final Text shareMessage = Text.of("I track all my parcels with this app:");
    public static final Text noShareApp = Text.of("No app can share this");
    public static final Text noMailApp = Text.of("No mail app is installed");
    public static final Text purchasingHint = Text.of("The purchase is still being processed.");
    public static final Text notPurchasingHint = Text.of("Nothing was charged.");
}
