/*
 * Wraps one UI text; get returns it as is and format fills its numbered placeholders.
 */
package lib.app.text.strings;

/** One UI text; "{0}", "{1}" ... are filled by format. */
public class TextKey {
    private final String text;

    public TextKey(String text) {
        this.text = text;
    }

    public String get() {
        return text;
    }

    /**
     * Replaces each "{i}" with args[i] in index order; "{0} of {1}" with "2" and "5" gives "2 of
     * 5". Placeholders with no matching argument stay as they are.
     */
    public String format(String... args) {
        String result = get();
        for (int i = 0; i < args.length; i++) {
            result = result.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return result;
    }
}
