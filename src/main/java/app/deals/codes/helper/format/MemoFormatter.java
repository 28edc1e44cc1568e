/*
 * Reads a tracking record's alias as its memo, returning "" rather than null.
 */
package app.deals.codes.helper.format;

import belmevo.app.trackingdal.TrackingDALModel;

public final class MemoFormatter {
    public static String memoOf(TrackingDALModel model) {
        return model.getTrackNoAlias() == null ? "" : model.getTrackNoAlias();
    }
}
