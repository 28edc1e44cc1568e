package lib.core.language.text;

public enum Strings {
    successMessage("Success");

    private final String text;

    Strings(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
