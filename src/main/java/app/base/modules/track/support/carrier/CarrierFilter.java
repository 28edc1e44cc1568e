/*
 * A carrier is hidden only when its hidden column parses as true; null gives false.
 */
package app.base.modules.track.support.carrier;

import app.base.data.text.ExpressTable;

public final class CarrierFilter {
    public static boolean isHidden(String carrierId) {
        return Boolean.parseBoolean(ExpressTable.hidden.textFor(carrierId));
    }
}
