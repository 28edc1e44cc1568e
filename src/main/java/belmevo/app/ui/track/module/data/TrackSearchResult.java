/*
 * Holds one search result row: the tracking model, its tag field map, and the view model the row
 * uses to request navigation. Its constructor is package-private, so only code in this package can
 * create one.
 */
package belmevo.app.ui.track.module.data;

import java.util.Map;

import belmevo.app.trackingdal.TrackingDALModel;

public class TrackSearchResult {
    public final TrackSearchDataModuleViewModel viewModel;
    public final TrackingDALModel trackingModel;
    public final Map<String, String> tags;

    TrackSearchResult(TrackSearchDataModuleViewModel viewModel, TrackingDALModel trackingModel, Map<String, String> tags) {
        this.viewModel = viewModel;
        this.trackingModel = trackingModel;
        this.tags = tags;
    }
}
