/*
 * Keyed carrier texts: name reads CarrierTable by carrier key, and description passes the
 * carrier's country through CountryTable.
 */
package app.texts.keys;

import app.texts.Text;

public final class CarrierTexts {
    public static final Text name = Text.table(k -> app.base.data.text.CarrierTable.name.textFor(k));
    public static final Text description = Text.table(k -> app.base.data.text.CountryTable.name.textFor(app.base.data.text.CarrierTable.country.textFor(k)));
}
