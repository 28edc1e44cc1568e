/*
 * Looks the id up in the carrier or express name table and derives the drawable from the name
 * alone, so ids that share a name share a colour.
 */
package app.deals.codes;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.base.data.text.CarrierTable;
import app.base.data.text.ExpressTable;

/**
 * Carrier logos: a plain colour per carrier; null for an unknown carrier.
 */
public final class CarrierIcons {
    private static Drawable logo(int carrierId, String name) {
        // Opaque alpha plus the low 24 bits of the name's hash: "abc" hashes to 0x17862 and gives
        // 0xFF017862; a null or empty name gives null.
        return TextUtils.isEmpty(name) ? null : new ColorDrawable(0xFF000000 | (name.hashCode() & 0xFFFFFF));
    }

    public static Drawable logoOf(int carrierId) {
        return logo(carrierId, CarrierTable.name.textFor(carrierId));
    }

    public static Drawable expressLogoOf(int carrierId) {
        return logo(carrierId, ExpressTable.name.textFor(carrierId));
    }
}
