package lib.app.i18n.keys;

/**
 * Text keys with their plain English values.
 */
public enum MenuLabels {
    account("Account"),
    addresses("Addresses"),
    orders("Orders"),
    cart("Cart"),
    refresh("Refresh");

    private final String text;

    MenuLabels(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
