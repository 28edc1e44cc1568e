/*
 * Turns a numeric country code into the country's name using the country table of the tracking
 * config store.
 */
package lib.common.track.ui.utils.text;

import app.base.data.ConfigStore;
import app.base.data.text.CountryTable;
import app.base.modules.track.services.TrackServices;

public final class CountryNameFormatter {
    public static String getName(int countryCode) {
        ConfigStore store = TrackServices.getInstance().getConfigStore();
        // Scans every key on each call and returns the first whose code text equals the number in
        // decimal, so 12 matches only "12"; with no match the result is "-".
        for (String key : store.table(CountryTable.class).keys()) {
            if (String.valueOf(countryCode).equals(CountryTable.code.textFor(key))) {
                return CountryTable.name.textFor(key);
            }
        }
        return "-";
    }
}
