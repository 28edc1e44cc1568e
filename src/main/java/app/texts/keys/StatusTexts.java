/*
 * Status texts by code; only "00" has text, and every other code reads as empty.
 */
package app.texts.keys;

import app.texts.Text;

public final class StatusTexts {
    public static final Text byCode = Text.table(k -> "00".equals(k) ? "Not found" : "");
}
