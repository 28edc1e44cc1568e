/*
 * Text constants for menu entries: account, addresses, orders, cart and refresh, each a fixed
 * English Text created once when the class loads.
 */
package lib.app.i18n.keys;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class MenuLabels {
    public static final Text account = Text.of("Account");
    public static final Text addresses = Text.of("Addresses");
    public static final Text orders = Text.of("Orders");
    public static final Text cart = Text.of("Cart");
    public static final Text refresh = Text.of("Refresh");
}
