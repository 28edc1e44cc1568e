/*
 * Express names, looked up by key in ExpressTable's name table.
 */
package app.texts.keys;

import app.texts.Text;

public final class ExpressTexts {
    public static final Text name = Text.table(k -> app.base.data.text.ExpressTable.name.textFor(k));
}
