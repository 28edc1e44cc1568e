/*
 * Builds the search history rows: a clear-history row followed by one row per stored query.
 * Tapping clear sends navigation code 20002, which opens a confirmation dialog whose result the
 * view model handles. Tapping a query sends code 20001 with that query, which opens its search
 * results. Both actions go through the navigation of the view model carried in each entry.
 */
package belmevo.app.ui.deal.module.history;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.app.locale.strings.HistoryStrings;
import app.databinding.LayoutRes;
import core.app.module.deal.items.ListItemFactory;
import shared.app.uikit.databinding.common.SimpleItemBinder;
import shared.app.uikit.binder.ItemBinder;
import core.app.ui.recycler.model.ListItem;

import belmevo.app.fundamental.Tools.ListTransforms;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.framework.module.ModuleFactory;

public class DealSearchHistoryItems implements ModuleFactory<DealSearchHistoryModuleViewModel> {

    @Override
    public Map<Integer, ItemBinder> getItemBinders() {
        Map<Integer, ItemBinder> itemTypes = new HashMap<>();
        // Both layouts use the generic binder, with their content supplied by ListItemFactory.
        itemTypes.put(LayoutRes.item_deal_search_history_title, new SimpleItemBinder());
        itemTypes.put(LayoutRes.item_deal_search_input_history, new SimpleItemBinder());
        return itemTypes;
    }

    @Override
    public List<ListItem> buildItems(final DealSearchHistoryModuleViewModel module) {
        List<Pair<DealSearchHistoryModuleViewModel, String>> history = module.moduleData.get();
        final List<ListItem> items = new ArrayList<>();

        // With no history, or while a query is typed, there are no rows at all, so the clear row
        // is hidden as well.
        if (history == null || history.size() == 0) {
            return items;
        }

        // Every entry holds the same view model, so the first one serves the clear row.
        final DealSearchHistoryModuleViewModel viewModel = history.get(0).first;
        items.add(ListItemFactory.clearHistoryItem(HistoryStrings.CLEAR_HISTORY.getText(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigation.navigate(20002);
            }
        }));
        items.addAll(ListTransforms.transform(history,
                new ListTransforms.Converter<Pair<DealSearchHistoryModuleViewModel, String>, ListItem>() {
                    @Override
                    public ListItem convert(final Pair<DealSearchHistoryModuleViewModel, String> item) {
                        return ListItemFactory.historyEntryItem(item.second, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The payload is the bare query string, which is the form
                                // DealSearchHistoryNavigator expects for code 20001.
                                item.first.navigation.navigateWith(20001, item.second);
                            }
                        });
                    }
                }));

        return items;
    }
}
