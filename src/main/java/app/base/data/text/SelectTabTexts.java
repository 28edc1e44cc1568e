/*
 * Fixed English labels for the "All" and "Common" tabs and for search.
 */
package app.base.data.text;

import app.texts.Text;

public final class SelectTabTexts {
    public static final Text allTab = Text.of("All");
    public static final Text commonTab = Text.of("Common");
    public static final Text search = Text.of("Search");
}
