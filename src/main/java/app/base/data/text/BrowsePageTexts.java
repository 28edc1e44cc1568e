/*
 * The title is "Carriers" whatever key the table lookup is given.
 */
package app.base.data.text;

import app.texts.Text;

public final class BrowsePageTexts {
    public static final Text title = Text.table(k -> "Carriers");
}
