/*
 * Binds one tracking event row and works out where the event sits in the timeline, so the row can
 * draw the right icon and connector ends. The event is compared by identity against the ends of
 * the three event lists of the same TrackInfo. The content is formatted with or without
 * translations, depending on the record's setting, and pending bindings are flushed at once.
 */
package belmevo.app.ui.track.page.trackresult.items;

import java.util.List;
import java.util.Map;

import app.deals.codes.DrawableIds;
import app.deals.codes.databinding.EventBinding;
import app.deals.codes.helper.format.EventFormatter;
import app.ui.list.BindingHelper;
import app.ui.list.ItemBinder;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

public class EventBinder extends ItemBinder<Pair<TrackResultItemViewModel, TrackInfo.LatestEvent>, EventBinding> {
    @Override
    protected void bind(BindingHelper bindingHelper, Pair<TrackResultItemViewModel, TrackInfo.LatestEvent> item, EventBinding binding) {
        TrackResultItemViewModel viewModel = item.first;
        TrackInfo trackInfo = viewModel.trackInfo().get();
        TrackInfo.LatestEvent event = item.second;
        // Both the track info and the tracking record must be present before anything is bound.
        if (trackInfo == null) {
            return;
        }

        TrackingDALModel trackingDALModel = viewModel.trackingModel.get();
        if (trackingDALModel == null) {
            return;
        }


        List<TrackInfo.LatestEvent> localEvents = trackInfo.getLocalEvents();
        List<TrackInfo.LatestEvent> transEvents = trackInfo.getTransEvents();
        List<TrackInfo.LatestEvent> latestEvents = trackInfo.getLatestEvents();

        int localEventSize = localEvents.size();
        int transEventSize = transEvents.size();
        int latestEventSize = latestEvents.size();

        //判断是不是这个event是不是当前信息流的第一条或者最后一条
        boolean isFirst = false;
        boolean isLast = false;

        // The head is taken from the first non-empty list, in the order trans, local, latest, so
        // trans events lead the timeline whenever there are any.
        if (transEventSize != 0) {
            // == compares references, so the pair must carry the very object held in the list, not
            // an equal copy.
            isFirst = transEvents.get(0) == event;
        } else {
            if (localEventSize != 0) {
                isFirst = localEvents.get(0) == event;
            } else {
                if (latestEventSize != 0) {
                    isFirst = latestEvents.get(0) == event;
                }
            }
        }

        // An event counts as last if it closes any of the three lists; with local [a, b] and trans
        // [c], both b and c are last.
        if (localEventSize != 0) {
            isLast = isLast || (localEvents.get(localEventSize - 1) == event);
        }
        if (transEventSize != 0) {
            isLast = isLast || (transEvents.get(transEventSize - 1) == event);
        }
        if (latestEventSize != 0) {
            isLast = isLast || (latestEvents.get(latestEventSize - 1) == event);
        }

        Map<String, String> map = viewModel.translations.get();

        // The translation map is passed only when the record asks to show translations; otherwise
        // null is passed in its place.
        String content = EventFormatter.format(event, trackingDALModel.getShowTranslateResult() ? map : null);

        binding.setContent(content);
        binding.setTime(event.getTime());
        binding.setFirst(isFirst);
        binding.setLast(isLast);

        // A lone event that is both first and last gets the first icon.
        if (isFirst && isLast) {
            binding.setIcon(DimensionUtils.getDrawable(binding.getRoot().getContext(), DrawableIds.first));
        } else if (isLast) {
            binding.setIcon(DimensionUtils.getDrawable(binding.getRoot().getContext(), DrawableIds.last));
        } else if (isFirst) {
            binding.setIcon(DimensionUtils.getDrawable(binding.getRoot().getContext(), DrawableIds.first_event_icon));
        } else {
            binding.setIcon(DimensionUtils.getDrawable(binding.getRoot().getContext(), DrawableIds.other_event_icon));
        }
        binding.executePendingBindings();
    }
}
