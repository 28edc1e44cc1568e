/*
 * Resolves country names and carrier names or websites, reading the express tables for ids above
 * 100000 and the carrier tables otherwise.
 */
package app.deals.codes.helper.format;

import app.base.data.text.CarrierTable;
import app.base.data.text.ExpressTable;
import lib.common.track.ui.utils.text.CountryNameFormatter;

public final class CarrierFormatter {
    public static String regionName(int countryCode) {
        return CountryNameFormatter.getName(countryCode);
    }

    public static String carrierName(int carrierId) {
        String key = String.valueOf(carrierId);
        String name = carrierId > 100000 ? ExpressTable.name.textFor(key) : CarrierTable.name.textFor(key);
        // An id with no name falls back to its number, so 42 gives "42"; 100001 reads
        // ExpressTable, while 100000 reads CarrierTable.
        return name.isEmpty() ? key : name;
    }

    public static String carrierWebsite(int carrierId) {
        String key = String.valueOf(carrierId);
        return carrierId > 100000 ? ExpressTable.website.textFor(key) : CarrierTable.website.textFor(key);
    }
}
