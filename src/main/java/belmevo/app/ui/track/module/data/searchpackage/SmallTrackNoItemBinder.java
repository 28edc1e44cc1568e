/*
 * Fills one compact search-result row from the tracking model held in a TrackSearchResult. Each
 * text, colour and icon comes from TrackItemFormatter, and a click sends the present-result event
 * with the row's track number through the result's own view model navigator.
 * TrackSearchPackageModule registers this binder for its small track-number rows.
 */
package belmevo.app.ui.track.module.data.searchpackage;

import android.view.View;

import shared.app.track.ui.databinding.TrackSearchSmallTrackNoBinding;
import shared.app.track.ui.helper.tracking.TrackItemFormatter;
import shared.app.uikit.binder.BindingViewHolder;
import shared.app.uikit.binder.ItemBinder;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.module.data.TrackSearchDataNavigationHandler;
import belmevo.app.ui.track.module.data.TrackSearchResult;

public class SmallTrackNoItemBinder extends ItemBinder<TrackSearchResult, TrackSearchSmallTrackNoBinding> {
    @Override
    protected void bind(BindingViewHolder viewHolder, final TrackSearchResult data, TrackSearchSmallTrackNoBinding binding) {
        final TrackingDALModel trackingModel = data.trackingModel;

        binding.setTitle(TrackItemFormatter.getTitle(trackingModel));
        binding.setSubtitle(TrackItemFormatter.getSubtitle(trackingModel));
        binding.setStatusText(TrackItemFormatter.getStatusText(trackingModel));
        binding.setStatusColor(TrackItemFormatter.getStatusColor(trackingModel));
        binding.setStatusIcon(TrackItemFormatter.getStatusIcon(trackingModel));
        binding.setCarrierText(TrackItemFormatter.getCarrierText(trackingModel));

        binding.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's data and tracking model, so a rebound row gets
                // a fresh listener that navigates for its new item.
                data.viewModel.navigator.navigate(TrackSearchDataNavigationHandler.EVENT_ID_PRESENT_RESULT, trackingModel.getTrackNo());
            }
        });

    }
}
