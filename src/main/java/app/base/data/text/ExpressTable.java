/*
 * Per-key columns of the ExpressTable rows, read through the shared ConfigStore on every call.
 * CarrierFilter parses hidden so that only "true", in any case, hides a carrier, and group holds
 * the values CarrierIndex.expressFor matches.
 */
package app.base.data.text;

import app.texts.Text;

public final class ExpressTable {
    public static final Text name = Text.table(k -> app.base.modules.track.services.TrackServices.getInstance().getConfigStore().value(ExpressTable.class, k, "name"));
    public static final Text group = Text.table(k -> app.base.modules.track.services.TrackServices.getInstance().getConfigStore().value(ExpressTable.class, k, "group"));
    public static final Text hidden = Text.table(k -> app.base.modules.track.services.TrackServices.getInstance().getConfigStore().value(ExpressTable.class, k, "hidden"));
    public static final Text website = Text.table(k -> app.base.modules.track.services.TrackServices.getInstance().getConfigStore().value(ExpressTable.class, k, "website"));
}
