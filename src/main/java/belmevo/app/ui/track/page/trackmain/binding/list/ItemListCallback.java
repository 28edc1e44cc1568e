/*
 * Rebuilds the rows of the track list whenever the observed list of tracking numbers changes. An
 * optional filter row comes first when a saved filter JSON exists. An empty list then gets a
 * single empty-state row; otherwise each number becomes one row through ItemConverter. The
 * adapter's previous rows decide whether the recycler view is scrolled back to the top.
 */
package belmevo.app.ui.track.page.trackmain.binding.list;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import modules.app.ui.binding.BindingScope;
import modules.app.ui.binding.list.ItemAdapter;
import modules.app.ui.binding.list.ListItem;

import app.deals.codes.LayoutIds;
import modules.app.main.core.services.ServiceLocator;
import modules.app.main.core.databinding.TrackMainLayoutBinding;

import belmevo.app.fundamental.Tools.ListTransforms;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;

class ItemListCallback implements BindingScope.FieldCallback<List<String>> {
    ItemListCallback(TrackMainBinding owner, final TrackMainViewModel viewModel,
                     final boolean archived,
                     final ItemAdapter adapter,
                     TrackMainLayoutBinding binding) {
        this.viewModel = viewModel;
        this.archived = archived;
        this.adapter = adapter;
        this.binding = binding;
    }

    final TrackMainViewModel viewModel;
    final boolean archived;
    final ItemAdapter adapter;
    final TrackMainLayoutBinding binding;

    @Override
    public BindingScope[] apply(List<String> trackNoList) {
        List<ListItem> items = new ArrayList<>();

        //添加过滤器
        String filterJson = ServiceLocator.getInstance().getSettings().getFilterJson();
        // A filter row appears only while the settings hold a non-empty filter JSON, and it is
        // always added first, at index 0.
        if (!TextUtils.isEmpty(filterJson)) {
            items.add(new ListItem(LayoutIds.item_track_main_filter,
                    Pair.of(viewModel, filterJson)));
        }
        if (CollectionUtils.isEmpty(trackNoList)) {
            //添加空提示
            items.add(new ListItem(LayoutIds.item_track_main_empty,
                    Pair.of(viewModel, String.valueOf(archived))));
            // The empty branch returns before the scroll check, so switching to the empty state
            // never scrolls.
            adapter.setItems(items);
            return new BindingScope[0];
        }

        items.addAll(ListTransforms.map(trackNoList, new ItemConverter(this)));

        // An adapter with no rows means this is the first non-empty fill, which never scrolls.
        // Scrolling to 0 happens only when a non-empty adapter whose first row was not a filter
        // row now gets one, for example when a filter is saved while number rows are showing.
        final boolean changeFromEmptyToNotEmpty = adapter.getItemCount() == 0;
        final boolean changeFromOtherToFilter = !changeFromEmptyToNotEmpty
                && items.get(0).layoutId == LayoutIds.item_track_main_filter
                && adapter.getItemViewType(0) != LayoutIds.item_track_main_filter;
        // The old first row's view type is read above, before setItems replaces the rows; reading
        // it afterwards would compare the new list with itself.
        adapter.setItems(items);
        if (changeFromOtherToFilter) {
            //有过滤器才去滚动
            binding.recyclerView.scrollToPosition(0);
        }
        return new BindingScope[0];
    }
}
