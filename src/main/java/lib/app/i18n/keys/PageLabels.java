/*
 * Text for a page's load-failure hint and its shop title.
 */
package lib.app.i18n.keys;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class PageLabels {
    public static final Text pageHint = Text.of("Page failed to load");
    public static final Text pageTitle = Text.of("Shop");
}
