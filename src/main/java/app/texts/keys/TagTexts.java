/*
 * Tag names built from the key, so key 3 reads "Tag 3".
 */
package app.texts.keys;

import app.texts.Text;

public final class TagTexts {
    public static final Text name = Text.table(k -> "Tag " + k);
}
