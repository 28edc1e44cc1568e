/*
 * Builds the common carriers tab as a recycler list. buildItems turns the view model's common
 * carrier ids into rows: an optional auto-detect row, then either a single empty-state row or a
 * title followed by one express or carrier row per id that resolves in the config tables. bind
 * registers a binder for each row layout, attaches the adapter and submits the items once.
 */
package belmevo.app.ui.track.page.carrierselect.ui.page;

import java.util.ArrayList;
import java.util.List;

import app.base.data.CarrierKeys;
import app.base.data.ConfigStore;
import app.base.data.text.CarrierListTexts;
import app.base.data.text.CarrierTable;
import app.base.data.text.ExpressTable;
import app.base.modules.track.R;
import app.base.modules.track.services.TrackServices;
import app.base.modules.track.support.carrier.CarrierFilter;
import app.base.ui.binder.BindingContext;
import app.base.ui.binder.ViewBinder;
import app.base.ui.binder.recycler.RecyclerBinderAdapter;
import app.base.ui.binder.recycler.RecyclerItem;
import app.base.ui.databinding.RecyclerListBinding;
import app.base.ui.databinding.common.DefaultBinder;

import belmevo.app.fundamental.Tools.tuple.Triple;
import belmevo.app.ui.track.page.carrierselect.ui.cell.CarrierCellBinder;
import belmevo.app.ui.track.page.carrierselect.ui.cell.CarrierSelectActions;
import belmevo.app.ui.track.page.carrierselect.ui.cell.ExpressCellBinder;
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel;
import belmevo.app.uikit.widget.recycler.RecyclerSetup;

public class CarrierRecyclerBinder extends ViewBinder<TrackCarrierSelectViewModel, RecyclerListBinding> {

    private List<RecyclerItem> buildItems(TrackCarrierSelectViewModel model){
        List<RecyclerItem> items = new ArrayList<>();
        final TrackServices services = TrackServices.getInstance();

        // Unlike the other two pages, this check ignores the read-only flag; the page binder adds
        // this tab only when not read-only.
        if (model.isAutoDetectVisible()){
            items.add(new RecyclerItem(R.layout.item_track_carrier_select_auto, CarrierSelectActions.autoDetectActions(model)));
        }

        final List<String> carrierIds = model.getCommonCarriers();
        // With no common carriers, the list ends early with the empty-state message, so no title
        // row is added.
        if (carrierIds.size() == 0){
            items.add(new RecyclerItem(R.layout.item_track_carrier_select_no_common, CarrierSelectActions.emptyStateActions()));
            return items;
        }
        items.add(new RecyclerItem(R.layout.item_track_carrier_select_title, CarrierSelectActions.titleActions(CarrierListTexts.commonTitle.text())));

        final ConfigStore settings = services.getConfigStore();
        final List<String> expressCarriers = settings.table(ExpressTable.class).keys();
        final List<String> carrierSlugs = settings.table(CarrierTable.class).keys();
        final boolean onlyReadable = model.isOnlyReadable();

        for (final String id : carrierIds){
            try {
                // Ids above 100000 map to express keys and the rest map to carrier keys. For
                // example, "100003" goes through expressKey and "190" through carrierKey.
                int code = Integer.parseInt(id);
                String carrierSlug;
                if (code > 100000){
                    carrierSlug = CarrierKeys.expressKey(code);
                } else {
                    carrierSlug = CarrierKeys.carrierKey(code);
                }
                // The express table is checked first. Hidden express ids are skipped, and an id
                // whose key is in neither table is dropped without a row.
                if (expressCarriers.contains(carrierSlug)){
                    if (CarrierFilter.isHidden(id)){
                        continue;
                    }
                    // Rows carry the derived key, not the raw id, and the cell binders parse that
                    // key with Integer.parseInt.
                    items.add(new RecyclerItem(R.layout.item_track_carrier_select_express, Triple.of(model, carrierSlug, Boolean.valueOf(onlyReadable))));
                } else if (carrierSlugs.contains(carrierSlug)){
                    items.add(new RecyclerItem(R.layout.item_track_carrier_select_carrier, Triple.of(model, carrierSlug, Boolean.valueOf(onlyReadable))));
                }
            } catch (NumberFormatException e){
                // A non-numeric id skips only that entry; the remaining ids are still processed.
                continue;
            }
        }
        return items;
    }

    @Override
    protected void bind(BindingContext context, TrackCarrierSelectViewModel model, RecyclerListBinding binding) {
        RecyclerBinderAdapter recyclerListBinder = new RecyclerBinderAdapter();
        recyclerListBinder.registerBinder(R.layout.item_track_carrier_select_auto, new DefaultBinder());
        recyclerListBinder.registerBinder(R.layout.item_track_carrier_select_carrier, new CarrierCellBinder());
        recyclerListBinder.registerBinder(R.layout.item_track_carrier_select_express, new ExpressCellBinder());
        recyclerListBinder.registerBinder(R.layout.item_track_carrier_select_title, new DefaultBinder());
        recyclerListBinder.registerBinder(R.layout.item_track_carrier_select_unknown, new DefaultBinder());
        recyclerListBinder.registerBinder(R.layout.item_track_carrier_select_no_common, new DefaultBinder());

        RecyclerSetup.attach(binding.recyclerView, recyclerListBinder);
        // Items are built once per bind from the model's current state, after the adapter is
        // attached.
        recyclerListBinder.submitItems(buildItems(model));
    }
}
