/*
 * Thin forwarding to app.deals.codes.CarrierIcons: one method gives a carrier's logo, the other
 * its express logo.
 */
package app.base.modules.track;

import android.graphics.drawable.Drawable;

public final class CarrierIcons {
    public static Drawable carrierIcon(int carrierId) {
        return app.deals.codes.CarrierIcons.logoOf(carrierId);
    }

    public static Drawable expressIcon(int carrierId) {
        return app.deals.codes.CarrierIcons.expressLogoOf(carrierId);
    }
}
