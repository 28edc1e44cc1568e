/*
 * Binds the main tracking page layout to a view model plus an archived flag. onCreate prepares the
 * refresh header and a grid recycler view whose adapter is registered for the item, filter and
 * empty layouts. onBind then wires three observers: list changes feed ItemListCallback, the list
 * and the refresh flag together feed RefreshStateCallback, and the tag flag toggles the filter
 * control. The archived flag chooses which number list is observed and keeps the filter control
 * off.
 */
package belmevo.app.ui.track.page.trackmain.binding.list;

import androidx.databinding.ObservableField;

import java.util.List;

import lib.core.foundation.context.AppContext;
import modules.app.ui.binding.BindingScope;
import modules.app.ui.binding.ViewBinder;
import modules.app.ui.binding.list.ItemAdapter;

import shared.app.track.ui.DimenIds;
import modules.app.main.core.IntegerIds;
import app.deals.codes.LayoutIds;
import modules.app.main.core.databinding.TrackMainLayoutBinding;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackmain.binding.items.TrackEmptyBinder;
import belmevo.app.ui.track.page.trackmain.binding.items.TrackFilterBinder;
import belmevo.app.ui.track.page.trackmain.binding.items.TrackItemBinder;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.uikit.widget.recycler.RecyclerSetup;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;
import belmevo.app.uikit.widget.refreshview.DefaultRefreshViewHolder;
import belmevo.app.uikit.widget.refreshview.RefreshViewHolder;

public class TrackMainBinding extends ViewBinder<Pair<TrackMainViewModel, Boolean>, TrackMainLayoutBinding> {
    @Override
    protected void onBind(final BindingScope scope, final Pair<TrackMainViewModel, Boolean> data, final TrackMainLayoutBinding binding) {
        // With no adapter on the recycler view nothing is bound; setupRecyclerView in onCreate is
        // where the ItemAdapter is created and handed to RecyclerSetup.
        final ItemAdapter adapter = (ItemAdapter) binding.recyclerView.getAdapter();
        if (adapter == null) return;

        final TrackMainViewModel viewModel = data.first;
        final boolean archived = data.second;

        // Archived pages observe archivedTrackNos and other pages observe trackNos. Both callbacks
        // below share this choice, so the rows and the refresh state follow the same list.
        ObservableField<List<String>> listObservable = archived ? viewModel.archivedTrackNos : viewModel.trackNos;

        //跟踪列表变化
        scope.bind(listObservable, new ItemListCallback(this, viewModel, archived, adapter, binding));

        //跟踪刷新开关
        scope.bind(listObservable, viewModel.refreshEnabled,
                new RefreshStateCallback(this, archived, binding, viewModel));

        scope.bind(viewModel.hasTags, new BindingScope.FieldCallback<Boolean>() {
            @Override
            public BindingScope[] apply(Boolean hasTags) {
                // Archived pages never show the filter control, whatever hasTags holds.
                if (!archived) {
                    binding.setShowFilter(hasTags);

                } else {
                    binding.setShowFilter(false);
                }
                return new BindingScope[0];
            }
        });
    }

    @Override
    protected void onCreate(TrackMainLayoutBinding binding) {
        super.onCreate(binding);
        setupRefreshView(binding);
        setupRecyclerView(binding);
    }

    private void setupRefreshView(TrackMainLayoutBinding binding) {
        RefreshViewHolder holder = new DefaultRefreshViewHolder(binding.refreshLayout.getContext(), false);
        holder.setOffset(0f);
        binding.refreshLayout.setRefreshViewHolder(holder);
    }

    private void setupRecyclerView(TrackMainLayoutBinding binding) {
        YQGridLayoutManager layoutManager = new YQGridLayoutManager(binding.recyclerView.getContext(),
                DimensionUtils.getInt(IntegerIds.track_no_main_item_span_count));
        layoutManager.setItemPrefetchEnabled(false);

        //首页间距
        if (AppContext.isCompactLayout()) {
            layoutManager.setSpacing(DimensionUtils.getDimen(DimenIds.card_margin));
            layoutManager.setEdgeSpacing(DimensionUtils.half(DimensionUtils.getDimen(DimenIds.card_margin)));
        } else {
            layoutManager.setSpacing(0);
        }

        // Every layout id that ItemListCallback and ItemConverter put into ListItem rows needs a
        // binder registered here, so these three ids match the three kinds of row.
        ItemAdapter itemAdapter = new ItemAdapter();
        itemAdapter.register(LayoutIds.item_track_main, new TrackItemBinder());
        itemAdapter.register(LayoutIds.item_track_main_filter, new TrackFilterBinder());
        itemAdapter.register(LayoutIds.item_track_main_empty, new TrackEmptyBinder());

        RecyclerSetup.setup(binding.recyclerView, layoutManager, null, itemAdapter);
    }


}
