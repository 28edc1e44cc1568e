package core.app.locale.strings;

/**
 * Text keys with their plain English values.
 */
public enum CommonStrings {
    GENERIC_ERROR("Something went wrong");

    private final String text;

    CommonStrings(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
