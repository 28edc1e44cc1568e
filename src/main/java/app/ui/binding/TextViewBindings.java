/*
 * Binding setters for TextView: a maximum line count, and an icon glyph set from a hex code point.
 */
package app.ui.binding;

import android.widget.TextView;

public class TextViewBindings {
    public static void setMaxLines(TextView view, int maxLines) {
        view.setMaxLines(maxLines);
    }

    /**
     * Shows an icon-font glyph given by its hex code point, e.g. "f02c".
     */
    public static void setIconFont(TextView view, String code) {
        view.setText(new String(Character.toChars(Integer.parseInt(code, 16))));
    }
}
