/*
 * Builds one express-group tab as a recycler list from a pair of view model and group key. The
 * list holds an optional auto-detect row followed by one express row per slug that the carrier
 * index lists for that group. bind registers the two row binders, attaches the adapter and submits
 * the items once.
 */
package belmevo.app.ui.track.page.carrierselect.ui.page;

import java.util.ArrayList;
import java.util.List;

import app.base.data.CarrierIndex;
import app.base.modules.track.R;
import app.base.modules.track.services.TrackServices;
import app.base.ui.binder.BindingContext;
import app.base.ui.binder.ViewBinder;
import app.base.ui.binder.recycler.RecyclerBinderAdapter;
import app.base.ui.binder.recycler.RecyclerItem;
import app.base.ui.databinding.RecyclerListBinding;
import app.base.ui.databinding.common.DefaultBinder;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.fundamental.Tools.tuple.Triple;
import belmevo.app.ui.track.page.carrierselect.ui.cell.CarrierSelectActions;
import belmevo.app.ui.track.page.carrierselect.ui.cell.ExpressCellBinder;
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel;
import belmevo.app.uikit.widget.recycler.RecyclerSetup;
import belmevo.app.uikit.widget.sticky.StickyListItem;

public class ExpressRecyclerBinder extends ViewBinder<Pair<TrackCarrierSelectViewModel, String>, RecyclerListBinding> {

    private List<RecyclerItem> buildItems(TrackCarrierSelectViewModel model, String firstKey){
        List<RecyclerItem> items = new ArrayList<>();

        final boolean onlyReadable = model.isOnlyReadable();
        if (!onlyReadable && model.isAutoDetectVisible()){
            // A StickyListItem is added to the RecyclerItem list, which compiles only because it
            // is a RecyclerItem. Its auto layout id routes it to the DefaultBinder registered in
            // bind.
            items.add(new StickyListItem(R.layout.item_track_carrier_select_auto, CarrierSelectActions.autoDetectActions(model), "#"));
        }
        CarrierIndex carrierIndex = TrackServices.getInstance()
                .getCarrierIndex();

        // Rows keep the index's order for this group, and no hidden check is applied here, unlike
        // on the common tab.
        List<String> slugs = carrierIndex.expressFor(firstKey);
        for (String slug : slugs){
            // The slug goes to ExpressCellBinder, which parses it as an integer for the icon.
            items.add(new RecyclerItem(R.layout.item_track_carrier_select_express, Triple.of(model, slug, Boolean.valueOf(onlyReadable))));
        }

        return items;
    }

    @Override
    protected void bind(BindingContext context, Pair<TrackCarrierSelectViewModel, String> data, RecyclerListBinding binding) {
        RecyclerBinderAdapter listBinder = new RecyclerBinderAdapter();
        listBinder.registerBinder(R.layout.item_track_carrier_select_auto, new DefaultBinder());
        listBinder.registerBinder(R.layout.item_track_carrier_select_express, new ExpressCellBinder());
        RecyclerSetup.attach(binding.recyclerView, listBinder);

        listBinder.submitItems(buildItems(data.first, data.second));
    }
}
