package modules.app.strings.texts;

public final class StringKey {
    private final String value;

    StringKey(String value) {
        this.value = value;
    }

    public String text() {
        return value;
    }
}
