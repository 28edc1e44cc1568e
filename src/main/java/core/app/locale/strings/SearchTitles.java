/*
 * Text titles for the two groups of search results, deals and products.
 */
package core.app.locale.strings;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class SearchTitles {
    public static final Text LINKS = Text.of("Deals");
    public static final Text PRODUCTS = Text.of("Products");
}
