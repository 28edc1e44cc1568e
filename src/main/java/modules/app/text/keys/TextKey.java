package modules.app.text.keys;

public class TextKey {
    private final String value;

    TextKey(String value) {
        this.value = value;
    }

    public String get() {
        return value;
    }

    /** Fills {0}, {1}, ... with the arguments. */
    public String format(String... args) {
        String text = get();
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return text;
    }
}
