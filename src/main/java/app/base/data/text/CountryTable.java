/*
 * Columns of the CountryTable rows; CarrierInfoLauncher passes a carrier's country value as the
 * key to name.
 */
package app.base.data.text;

import app.texts.Text;

public final class CountryTable {
    public static final Text name = Text.table(k -> app.base.modules.track.services.TrackServices.getInstance().getConfigStore().value(CountryTable.class, k, "name"));
    public static final Text code = Text.table(k -> app.base.modules.track.services.TrackServices.getInstance().getConfigStore().value(CountryTable.class, k, "code"));
}
