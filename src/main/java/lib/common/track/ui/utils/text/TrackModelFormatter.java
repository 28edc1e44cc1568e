/*
 * Builds a model's carrier label from its first and second carrier numbers, where 0 means no
 * carrier is set.
 */
package lib.common.track.ui.utils.text;

import app.deals.codes.helper.format.CarrierFormatter;
import belmevo.app.trackingdal.TrackingDALModel;

public final class TrackModelFormatter {
    public static String getCarrierText(TrackingDALModel model) {
        if (model.getFirstCarrier() == 0) {
            return "-";
        }
        String text = CarrierFormatter.carrierName(model.getFirstCarrier());
        // Example: first 5 and second 0 give carrierName(5), while first 5 and second 7 give
        // carrierName(5) + " -> " + carrierName(7). A first carrier of 0 has already returned "-",
        // whatever the second one is.
        return model.getSecondCarrier() == 0 ? text : text + " -> " + CarrierFormatter.carrierName(model.getSecondCarrier());
    }
}
