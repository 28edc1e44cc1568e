/*
 * Fixed English Text labels for a web page: its label, plus entry names for account, home, how it
 * works, prices, notices, help and user centre.
 */
package core.app.locale.texts;

import app.texts.Text;

public final class DhlTexts {
    public static final Text label = Text.of("DHL");
    public static final Text account = Text.of("My account");
    public static final Text home = Text.of("Home");
    public static final Text introduction = Text.of("How it works");
    public static final Text price = Text.of("Prices");
    public static final Text notice = Text.of("Notices");
    public static final Text help = Text.of("Help");
    public static final Text userCenter = Text.of("User centre");
}
