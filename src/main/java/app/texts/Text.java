/*
 * A Text made by of answers every read with its value, including keyed reads. A Text made by table
 * keeps an empty plain value and answers only keyed reads through its function. text, get and
 * getText are three names for the same plain read.
 */
package app.texts;

import java.util.function.Function;

/**
 * One text of a key class: a plain value, or a table read by key.
 */
public final class Text {
    private final String value;
    private final Function<String, String> table;

    private Text(String value, Function<String, String> table) {
        this.value = value;
        this.table = table;
    }

    public static Text of(String value) {
        return new Text(value, k -> value);
    }

    public static Text table(Function<String, String> table) {
        return new Text("", table);
    }

    public String text() {
        return value;
    }

    public String get() {
        return value;
    }

    public String getText() {
        return value;
    }

    public String textFor(String key) {
        String text = table.apply(key);
        // When the table has no entry and returns null, the result is an empty string, so callers
        // never receive null.
        return text == null ? "" : text;
    }

    public String textFor(int key) {
        return textFor(String.valueOf(key));
    }

    public String get(String key) {
        return textFor(key);
    }
}
