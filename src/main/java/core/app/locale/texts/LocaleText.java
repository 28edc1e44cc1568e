package core.app.locale.texts;

public final class LocaleText {
    private final String value;

    LocaleText(String value) {
        this.value = value;
    }

    public String get() {
        return value;
    }
}
