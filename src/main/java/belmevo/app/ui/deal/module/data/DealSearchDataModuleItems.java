/*
 * Turns the published search entries into recycler rows and maps each row layout to the binder
 * that draws it. Each entry pairs a type tag with a payload: tag 2 carries link results, tag 3
 * carries product results, and any other first element carries a load state. Each result group
 * becomes one title row followed by one row per result. A load state becomes a progress row or a
 * retry row. Rows keep a reference to the view model so their binders can read the keyword,
 * navigate or refresh.
 */
package belmevo.app.ui.deal.module.data;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.app.data.paging.LoadState;
import core.app.locale.strings.AppStrings;
import core.app.locale.strings.CommonStrings;
import core.app.locale.strings.SearchTitles;
import app.track.model.item.LogisticsItem;
import app.track.model.item.ProductItem;
import app.databinding.LayoutRes;
import core.app.module.deal.items.ListItemFactory;
import app.deals.ui.list.DealLinkItemBinder;
import core.app.ui.binder.common.ProgressItemBinder;
import shared.app.uikit.databinding.common.SimpleItemBinder;
import shared.app.uikit.binder.ItemBinder;
import core.app.ui.recycler.model.ListItem;

import belmevo.app.fundamental.Tools.ListTransforms;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.deal.module.data.item.DealSearchProductItemBinder;
import belmevo.app.ui.deal.module.data.item.DealSearchTitleItemBinder;
import belmevo.app.uikit.framework.module.ModuleFactory;

/**
 * 查询结果
 */
public class DealSearchDataModuleItems implements ModuleFactory<DealSearchDataModuleViewModel> {
    @Override
    public Map<Integer, ItemBinder> getItemBinders() {
        // Keys are the same layout ids that buildItems puts on its rows, so a new row layout needs
        // an entry in both places.
        Map<Integer, ItemBinder> itemTypes = new HashMap<>();
        itemTypes.put(LayoutRes.item_deal_search_result_title, new DealSearchTitleItemBinder());
        itemTypes.put(LayoutRes.item_deal_search_result_product, new DealSearchProductItemBinder());
        itemTypes.put(LayoutRes.item_common_link, new DealLinkItemBinder());
        itemTypes.put(LayoutRes.progress_item, new ProgressItemBinder());
        itemTypes.put(LayoutRes.item_deal_search_result_failed, new SimpleItemBinder());
        return itemTypes;
    }

    @Override
    public List<ListItem> buildItems(final DealSearchDataModuleViewModel viewModel) {
        List<?> entries = viewModel.moduleData.get();
        List<ListItem> items = new ArrayList<>();

        // Before any search, or after a search with an empty word, there are no rows.
        if (entries == null || entries.size() == 0) {
            return items;
        }

        for (Object pair : entries) {
            // A non-pair entry stops the build and keeps only the rows made from earlier entries.
            if (!(pair instanceof Pair)) {
                return items;
            }
            Pair p = (Pair) pair;
            // Tag 2 marks link results. The identity comparison matches because Integer.valueOf
            // returns one cached object for small values such as 2 and 3, the same object
            // autoboxing produced in the view model.
            if (p.first == Integer.valueOf(2)) {
                final List<LogisticsItem> links = (List<LogisticsItem>) p.second;
                Map<String, Object> args = new HashMap<>();
                args.put("size", links.size());
                args.put("title", SearchTitles.LINKS.getText());
                args.put("type", 2);
                // Title payload example: with 5 links it holds size 5, the links heading and type
                // 2, which the title binder passes on when "view all" is tapped. The 5 link rows
                // follow, so this group makes 6 rows.
                items.add(new ListItem(LayoutRes.item_deal_search_result_title, Pair.of(viewModel, args)));
                items.addAll(ListTransforms.transform(links, new ListTransforms.Converter<LogisticsItem, ListItem>() {
                    @Override
                    public ListItem convert(LogisticsItem item) {
                        // Link rows carry the item first and the view model second, the reverse of
                        // the order used for product rows.
                        return new ListItem(LayoutRes.item_common_link, Pair.of(item, viewModel));
                    }
                }));
            } else if (p.first == Integer.valueOf(3)) {
                // Tag 3 marks product results and is built the same way as links, with type 3.
                final List<ProductItem> products = (List<ProductItem>) p.second;
                Map<String, Object> args = new HashMap<>();
                args.put("size", products.size());
                args.put("title", SearchTitles.PRODUCTS.getText());
                args.put("type", 3);
                items.add(new ListItem(LayoutRes.item_deal_search_result_title, Pair.of(viewModel, args)));
                items.addAll(ListTransforms.transform(products, new ListTransforms.Converter<ProductItem, ListItem>() {
                    @Override
                    public ListItem convert(ProductItem item) {
                        return new ListItem(LayoutRes.item_deal_search_result_product, Pair.of(viewModel, item));
                    }
                }));
            } else {
                // The loading pair, whose first element is the view model, and the error pair,
                // whose first element is null, both reach this branch.
                Object value = p.second;
                if (value instanceof LoadState) {
                    LoadState loadState = (LoadState) value;
                    // State 0 shows a progress row and state 2 shows a retry row; any other state
                    // adds no row.
                    if (loadState.getState() == 0) {
                        items.add(new ListItem(LayoutRes.progress_item));
                    } else if (loadState.getState() == 2) {
                        items.add(ListItemFactory.errorItem(
                                CommonStrings.GENERIC_ERROR.getText(), AppStrings.RETRY.getText(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry reruns the whole search with the stored keyword.
                                        viewModel.refresh();
                                    }
                                }));
                    }
                }
            }
        }

        return items;
    }
}
