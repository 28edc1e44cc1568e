/*
 * Turns the hot-keyword list held by DealSearchHotModuleViewModel into list rows and supplies a
 * binder for each row layout. buildItems emits nothing until the view model holds at least one
 * keyword. The keyword group row carries the view model itself, so DealSearchHotViewBinder can
 * later reach it for click events.
 */
package belmevo.app.ui.deal.module.hot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.feature.deal.R;
import app.core.feature.deal.item.TitleItems;
import app.core.locale.text.HotSearchTexts;
import app.core.uikit.binder.ViewBinder;
import shared.app.uikit.binder.adapter.BindingItem;
import app.core.uikit.widget.common.DefaultViewBinder;
import app.core.uikit.widget.common.ExtraMarginModel;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.framework.module.ModuleFactory;
import belmevo.app.uikit.utils.DimensionUtils;

/**
 * Builds a title, the keyword group and a bottom margin. getItemBinders needs a key for every
 * layout that buildItems uses.
 */
public class DealSearchHotItemProvider implements ModuleFactory<DealSearchHotModuleViewModel> {

    @Override
    public Map<Integer, ViewBinder> getItemBinders() {
        // Only the group layout needs a custom binder, which expands the keyword list into its own
        // nested list; the title and margin rows use the default binder.
        Map<Integer, ViewBinder> map = new HashMap<>();
        map.put(R.layout.item_deal_search_hot_title, new DefaultViewBinder());
        map.put(R.layout.item_deal_search_input_hot_search_group, new DealSearchHotViewBinder());
        map.put(R.layout.item_common_extra_margin, new DefaultViewBinder());
        return map;
    }

    @Override
    public List<BindingItem> buildItems(DealSearchHotModuleViewModel viewModel) {
        List<String> hotKeywords = viewModel.moduleData.get();
        List<BindingItem> result = new ArrayList<>();
        // A null or empty list yields no rows at all, so the title and margin vanish whenever the
        // view model has cleared its data.
        if (hotKeywords == null || hotKeywords.size() == 0) return result;
        result.add(TitleItems.create(HotSearchTexts.TITLE.get()));
        result.add(new BindingItem(R.layout.item_deal_search_input_hot_search_group, Pair.create(viewModel, hotKeywords)));
        // The spacer height comes from the margin_8 dimension resource.
        result.add(new BindingItem(R.layout.item_common_extra_margin, ExtraMarginModel.create(DimensionUtils.getDimension(R.dimen.margin_8))));
        return result;
    }
}
