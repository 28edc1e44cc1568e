/*
 * Binds a full search-result card, the nested track info layout, from a TrackSearchResult's
 * tracking model. It adds elapsed time and the latest event to the fields the compact row shows.
 * Title, status, carrier and elapsed text come from TrackItemFormatter, and the event line comes
 * from EventTextFormatter with the result's tags. A click navigates with the present-result event
 * and the track number. The binder also reports its span size to YQGridLayoutManager.
 */
package belmevo.app.ui.track.module.data.searchresult;

import android.view.View;

import shared.app.track.ui.databinding.TrackInfoBinding;
import shared.app.track.ui.databinding.TrackSearchResultTrackNoBinding;
import shared.app.track.ui.helper.tracking.EventTextFormatter;
import shared.app.track.ui.helper.tracking.TrackItemFormatter;
import shared.app.uikit.binder.BindingViewHolder;
import shared.app.uikit.binder.ItemBinder;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.module.data.TrackSearchDataNavigationHandler;
import belmevo.app.ui.track.module.data.TrackSearchResult;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class TrackNoItemBinder extends ItemBinder<TrackSearchResult, TrackSearchResultTrackNoBinding> implements YQGridLayoutManager.SpanSizeProvider {
    @Override
    public int getSpanSize() {
        // Each card takes a single span of the grid.
        return 1;
    }

    @Override
    protected void bind(BindingViewHolder viewHolder, final TrackSearchResult data, TrackSearchResultTrackNoBinding binding) {
        TrackInfoBinding itemBinding = binding.trackInfo;
        final TrackingDALModel trackingModel = data.trackingModel;
        itemBinding.setTitle(TrackItemFormatter.getTitle(trackingModel));
        itemBinding.setSubtitle(TrackItemFormatter.getSubtitle(trackingModel));
        itemBinding.setStatusText(TrackItemFormatter.getStatusText(trackingModel));
        itemBinding.setStatusColor(TrackItemFormatter.getStatusColor(trackingModel));
        itemBinding.setStatusIcon(TrackItemFormatter.getStatusIcon(trackingModel));
        itemBinding.setCarrierText(TrackItemFormatter.getCarrierText(trackingModel));
        itemBinding.setElapsedText(TrackItemFormatter.getElapsedText(trackingModel));
        // Cards in this list are always bound with editing turned off.
        itemBinding.setEditing(false);

        TrackInfo.LatestEvent latestEvent = TrackItemFormatter.getLatestEvent(trackingModel);
        // Both branches set the event text, event time and no-event text, so nothing from an
        // earlier bind stays on the binding. Without an event, the formatter's no-event message
        // replaces the event line.
        if (latestEvent != null) {
            itemBinding.setEventText(EventTextFormatter.format(latestEvent, data.tags));
            itemBinding.setEventTime(latestEvent.getTime());
            itemBinding.setNoEventText("");
        } else {
            itemBinding.setEventText("");
            itemBinding.setEventTime("");
            itemBinding.setNoEventText(TrackItemFormatter.getNoEventText(trackingModel));
        }

        itemBinding.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.viewModel.navigator.navigate(TrackSearchDataNavigationHandler.EVENT_ID_PRESENT_RESULT, trackingModel.getTrackNo());
            }
        });

        // Applies the new values at once instead of on the next frame, so the card is laid out
        // with this item's content.
        itemBinding.executePendingBindings();
    }
}
