/*
 * Looks up the name and selectHidden columns of the ExpressGroups rows by group key, returning
 * null when either is absent.
 */
package app.base.data.text;

import app.texts.Text;

public final class ExpressGroups {
    public static final Text name = Text.table(k -> app.base.modules.track.services.TrackServices.getInstance().getConfigStore().value(ExpressGroups.class, k, "name"));
    public static final Text selectHidden = Text.table(k -> app.base.modules.track.services.TrackServices.getInstance().getConfigStore().value(ExpressGroups.class, k, "selectHidden"));
}
