/*
 * Sets a TextView's text, turning text of exactly four hex digits into the single char with that
 * code.
 */
package app.main.ui.view.adapter;

import android.widget.TextView;

/** Sets a text; a four-digit hex code ("f00e") is an icon-font code and is shown as its glyph. */
public final class TextAdapter {
    private TextAdapter() {
    }

    public static void bindText(TextView view, String text) {
        // For example, "0041" parses to 65 and shows "A". Any four-hex-digit text, such as "1234",
        // is converted, while "12345" is shown as written.
        if (text != null && text.matches("[0-9a-fA-F]{4}")) {
            view.setText(String.valueOf((char) Integer.parseInt(text, 16)));
        } else {
            view.setText(text);
        }
    }
}
