/*
 * Builds a one-button dialog fresh on each call and keeps no state between calls.
 */
package app.base.modules.common.carrier;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.base.data.text.CarrierTable;
import app.base.data.text.CountryTable;
import app.deals.codes.helper.format.CarrierFormatter;

/**
 * Shows a carrier's information: name, country and website.
 */
public final class CarrierInfoLauncher {
    public static void open(AppCompatActivity activity, int carrierId) {
        // Two lookups: the carrier's country column gives a key, and the CountryTable name for
        // that key is what is shown.
        String country = CountryTable.name.textFor(CarrierTable.country.textFor(carrierId));
        // A null positive listener still lets OK close the dialog, as AlertDialog buttons do by
        // default.
        new AlertDialog.Builder(activity)
                .setTitle(CarrierFormatter.carrierName(carrierId))
                .setMessage(country + "\n" + CarrierFormatter.carrierWebsite(carrierId))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
