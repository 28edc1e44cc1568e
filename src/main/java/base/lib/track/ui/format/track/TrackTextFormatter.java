/*
 * Builds the three lines of a result item from a tracking model: the number as title, the alias or
 * carrier as subtitle, and the state title as detail.
 */
package base.lib.track.ui.format.track;

import android.text.TextUtils;

import app.texts.TextKeys;
import belmevo.app.trackingdal.TrackingDALModel;
import lib.common.track.ui.utils.text.TrackModelFormatter;

public final class TrackTextFormatter {
    public static String getTitle(TrackingDALModel model) {
        return model.getTrackNo();
    }

    public static String getSubtitle(TrackingDALModel model) {
        // A null or empty alias falls back to the carrier text.
        return TextUtils.isEmpty(model.getTrackNoAlias()) ? TrackModelFormatter.getCarrierText(model) : model.getTrackNoAlias();
    }

    public static String getDetail(TrackingDALModel model) {
        return TextKeys.stateTitle(TextKeys.stateKey(model.getPackageState()));
    }
}
