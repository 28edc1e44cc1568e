/*
 * Passes the hidden-carrier check for a carrier code on to the base library's filter.
 */
package shared.app.track.ui.helper.tracking;

public final class CarrierFilter {
    public static boolean isExcluded(String code) {
        return app.base.modules.track.support.carrier.CarrierFilter.isHidden(code);
    }
}
