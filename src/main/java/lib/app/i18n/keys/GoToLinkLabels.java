package lib.app.i18n.keys;

/**
 * Text keys with their plain English values.
 */
public enum GoToLinkLabels {
    codeCopied("Code copied"),
    redirecting("Redirecting…"),
    goToLink("Go to link");

    private final String text;

    GoToLinkLabels(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
