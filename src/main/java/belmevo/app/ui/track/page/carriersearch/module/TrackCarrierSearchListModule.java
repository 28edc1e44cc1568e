/*
 * Sets up the carrier search page on a toolbar-and-list layout. bind first wires a search toolbar
 * to the view model's query, then sets up a recycler list that redraws whenever the view model's
 * carriers list changes. Each carrier string is parsed as a number and rendered with either the
 * carrier cell or the express cell, both given a Triple of the view model, the carrier string and
 * the onlyReadable flag. Express codes that CarrierFilter excludes are dropped unless the view
 * model is only readable.
 */
package belmevo.app.ui.track.page.carriersearch.module;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.Observable;

import java.util.ArrayList;
import java.util.List;

import shared.app.resource.text.CommonTexts;
import app.deals.codes.LayoutIds;
import shared.app.track.ui.helper.tracking.CarrierFilter;
import shared.app.uikit.binder.BindingViewHolder;
import shared.app.uikit.binder.ItemBinder;
import shared.app.uikit.binder.adapter.BindingAdapter;
import shared.app.uikit.binder.adapter.BindingItem;
import shared.app.uikit.databinding.RecyclerListBinding;
import shared.app.uikit.databinding.SearchToolbarBinding;
import shared.app.uikit.databinding.ToolbarListPageBinding;
import shared.app.uikit.databinding.common.IncludeBindings;

import belmevo.app.fundamental.Tools.tuple.Triple;
import belmevo.app.ui.track.page.carriersearch.viewmodel.TrackCarrierSearchViewModel;
import belmevo.app.ui.track.page.carrierselect.ui.cell.CarrierCellBinder;
import belmevo.app.ui.track.page.carrierselect.ui.cell.ExpressCellBinder;
import belmevo.app.uikit.widget.recycler.RecyclerSetup;

public class TrackCarrierSearchListModule extends ItemBinder<TrackCarrierSearchViewModel, ToolbarListPageBinding> {
    @Override
    protected void bind(BindingViewHolder viewHolder, final TrackCarrierSearchViewModel viewModel, final ToolbarListPageBinding rootBinding) {
        //title toolbar
        bindSearchToolbar(viewModel, rootBinding);

        //bind list
        bindCarrierList(viewModel, rootBinding);
    }

    private void bindCarrierList(final TrackCarrierSearchViewModel viewModel, final ToolbarListPageBinding rootBinding) {
        final RecyclerListBinding listBinding = IncludeBindings.getListBinding(rootBinding.listLayout);
        // The empty view stays hidden until the first carriers update decides it.
        listBinding.setShowEmpty(false);
        listBinding.setEmptyText(CommonTexts.noResults.getText());

        final BindingAdapter adapter = new BindingAdapter();
        adapter.register(LayoutIds.item_track_carrier_select_carrier, new CarrierCellBinder());
        adapter.register(LayoutIds.item_track_carrier_select_express, new ExpressCellBinder());
        RecyclerSetup.setup(listBinding.recyclerView, adapter);

        // The list is built only in this callback, so nothing shows until carriers changes after
        // bind. Every change rebuilds all items and replaces the adapter's list.
        viewModel.carriers.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                List<String> carriers = viewModel.carriers.get();
                // The empty view follows the raw carriers list, before any express code is
                // filtered out.
                listBinding.setShowEmpty(carriers == null || carriers.size() == 0);
                List<BindingItem> allCarriers = buildCarrierItems(viewModel);
                adapter.setItems(allCarriers);
            }
        });
    }

    private List<BindingItem> buildCarrierItems(final TrackCarrierSearchViewModel viewModel) {
        final List<String> carriers = viewModel.carriers.get();
        // A null list gives no items, matching the empty view shown for null.
        if (carriers == null) {
            return new ArrayList<>();
        }

        final boolean onlyReadable = viewModel.isOnlyReadable();
        List<BindingItem> result = new ArrayList<>();
        for (String carrier : carriers) {
            // A carrier string that is not a plain integer makes parseInt throw
            // NumberFormatException, which ends the rebuild.
            int code = Integer.parseInt(carrier);
            BindingItem carrierItem = null;
            // Example: "100001" takes the express branch and can be filtered, while "100000" and
            // below always take the carrier branch.
            if (code > 100000) {
                //是快递
                if (!onlyReadable && CarrierFilter.isExcluded(carrier)) {
                    continue;
                }

                carrierItem = new BindingItem(
                        LayoutIds.item_track_carrier_select_express,
                        Triple.create(viewModel, carrier, onlyReadable));
            } else {
                carrierItem = new BindingItem(
                        LayoutIds.item_track_carrier_select_carrier,
                        Triple.create(viewModel, carrier, onlyReadable));
            }
            result.add(carrierItem);
        }

        return result;
    }

    private void bindSearchToolbar(final TrackCarrierSearchViewModel viewModel, final ToolbarListPageBinding rootBinding) {
        final SearchToolbarBinding toolbarTitleBinding = (SearchToolbarBinding) IncludeBindings.inflateStub(rootBinding.toolbarStub, LayoutIds.toolbar_common_search);
        // The keyboard's action key shows as search.
        toolbarTitleBinding.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //查询页面一进入，就需要获取焦点
        toolbarTitleBinding.searchInput.requestFocus();
        toolbarTitleBinding.setHint(CommonTexts.searchHint.getText());
        // Passing the observable rather than its text lets the clear button below reset the same
        // value the toolbar was given.
        toolbarTitleBinding.setQuery(viewModel.query);

        toolbarTitleBinding.setOnClearClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.query.set("");
            }
        });

        toolbarTitleBinding.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigator.finish(1);
            }
        });
    }
}
