/*
 * Builds the all-carriers tab as a sticky-header list grouped by initial. buildItems walks the
 * carrier index from initial to groups to carrier ids and adds one carrier row per id, using the
 * initial as its header key. An optional auto-detect row with an empty header key comes first. The
 * binder also listens to the sticky header, so the pinned header's alpha follows its offset.
 */
package belmevo.app.ui.track.page.carrierselect.ui.page;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.data.CarrierIndex;
import app.base.modules.track.R;
import app.base.modules.track.services.TrackServices;
import app.base.ui.binder.BindingContext;
import app.base.ui.binder.ViewBinder;
import app.base.ui.databinding.StickyListBinding;
import app.base.ui.databinding.common.DefaultBinder;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import belmevo.app.fundamental.Tools.tuple.Triple;
import belmevo.app.ui.track.page.carrierselect.ui.cell.CarrierCellBinder;
import belmevo.app.ui.track.page.carrierselect.ui.cell.CarrierSelectActions;
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel;
import belmevo.app.uikit.widget.sticky.StickyListAdapter;
import belmevo.app.uikit.widget.sticky.StickyListItem;

public class CarrierStickyListBinder extends ViewBinder<TrackCarrierSelectViewModel, StickyListBinding> implements StickyListHeadersListView.OnStickyHeaderChangedListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener {
    private List<StickyListItem> buildItems(TrackCarrierSelectViewModel model){
        List<StickyListItem> items = new ArrayList<>();

        final CarrierIndex carrierIndex = TrackServices.getInstance()
                .getCarrierIndex();
        final boolean onlyReadable = model.isOnlyReadable();
        // The auto-detect row appears only in select mode and only when the model allows it.
        if (!onlyReadable && model.isAutoDetectVisible()){
            items.add(new StickyListItem(R.layout.item_track_carrier_select_auto, CarrierSelectActions.autoDetectActions(model), ""));
        }

        for (String firstLetter : carrierIndex.initials()){
            Iterator<String> slugs = carrierIndex.groupsFor(firstLetter).iterator();
            while (slugs.hasNext()){
                // Rows follow index order, from initials to groups to carriers. Every id in a
                // group becomes a row, with no hidden filter in either mode.
                List<String> carrierIds = carrierIndex.carriersIn(slugs.next());
                for (String id : carrierIds){
                    items.add(new StickyListItem(R.layout.item_track_carrier_select_carrier, Triple.of(model, id, Boolean.valueOf(onlyReadable)), firstLetter));
                }
            }
        }

        return items;
    }

    /**
     * Alpha falls linearly with the offset: offset 0 gives 1.0, and an offset equal to the
     * header's measured height gives 0. For example, a height of 40 and an offset of 10 give 1 -
     * 10/40 = 0.75.
     */
    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {
        //offset 代表着header的顶边距离listView顶部的位置；
        header.setAlpha(1.0F - (float) offset / header.getMeasuredHeight());
    }

    /**
     * When a new header becomes sticky, its alpha is reset to full, undoing any fade left from the
     * previous offset.
     */
    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        header.setAlpha(1.0F);
    }

    @Override
    protected void bind(BindingContext context, TrackCarrierSelectViewModel model, StickyListBinding binding) {
        //支持快速滚动
        binding.stickyListView.setFastScrollEnabled(true);
        binding.stickyListView.setDivider(null);
        binding.stickyListView.setOnStickyHeaderChangedListener(this);
        binding.stickyListView.setOnStickyHeaderOffsetChangedListener(this);

        // Only the auto and carrier layouts are registered, matching the two row types buildItems
        // creates.
        StickyListAdapter listViewBinder = new StickyListAdapter();
        listViewBinder.addBinder(R.layout.item_track_carrier_select_auto, new DefaultBinder());
        listViewBinder.addBinder(R.layout.item_track_carrier_select_carrier, new CarrierCellBinder());

        listViewBinder.setItems(buildItems(model));

        binding.stickyListView.setAdapter(listViewBinder);
    }
}
