package lib.app.i18n.keys;

/**
 * Text keys with their plain English values.
 */
public enum ControlStyles {
    actionText("Reload");

    private final String text;

    ControlStyles(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
