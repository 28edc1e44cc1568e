/*
 * Each text looks up one column of the CarrierTable rows by key, which may create the
 * TrackServices singleton and so read the data file; a missing row or column makes the lookup
 * return null.
 */
package app.base.data.text;

import app.texts.Text;

public final class CarrierTable {
    public static final Text name = Text.table(k -> app.base.modules.track.services.TrackServices.getInstance().getConfigStore().value(CarrierTable.class, k, "name"));
    public static final Text country = Text.table(k -> app.base.modules.track.services.TrackServices.getInstance().getConfigStore().value(CarrierTable.class, k, "country"));
    public static final Text website = Text.table(k -> app.base.modules.track.services.TrackServices.getInstance().getConfigStore().value(CarrierTable.class, k, "website"));
}
