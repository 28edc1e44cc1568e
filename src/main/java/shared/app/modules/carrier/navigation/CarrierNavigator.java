/*
 * Looks up a carrier's website and hands it to an activity that handles ACTION_VIEW; a null or
 * empty website ends the call without opening anything.
 */
package shared.app.modules.carrier.navigation;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.deals.codes.helper.format.CarrierFormatter;

/**
 * Opens a carrier's website in the browser; a carrier without one opens nothing.
 */
public final class CarrierNavigator {
    public static void openCarrier(AppCompatActivity activity, int carrierId) {
        String website = CarrierFormatter.carrierWebsite(carrierId);
        if (!TextUtils.isEmpty(website)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
        }
    }
}
