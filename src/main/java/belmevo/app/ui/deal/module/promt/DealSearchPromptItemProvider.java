/*
 * Turns the search prompt results held by DealSearchPromptModuleViewModel into a title row
 * followed by one row per prompt, each with its own click listener. A tap posts navigation event
 * 10006 with the prompt's title through the view model stored in that prompt's pair. Both layouts
 * use the default binder, since every row carries its values as binding-variable pairs.
 */
package belmevo.app.ui.deal.module.promt;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.track.model.PageTitle;
import app.core.feature.deal.R;
import app.core.locale.text.SearchPromptTexts;
import app.core.uikit.BR;
import app.core.uikit.binder.ViewBinder;
import shared.app.uikit.binder.adapter.BindingItem;
import app.core.uikit.widget.common.DefaultViewBinder;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.framework.module.ModuleFactory;

public class DealSearchPromptItemProvider implements ModuleFactory<DealSearchPromptModuleViewModel> {

    @Override
    public Map<Integer, ViewBinder> getItemBinders() {
        Map<Integer, ViewBinder> map = new HashMap<>();
        // The keys must match the layout names used in buildItems exactly as spelled.
        map.put(R.layout.item_deal_search_promt_title, new DefaultViewBinder());
        map.put(R.layout.item_deal_search_prompt, new DefaultViewBinder());
        return map;
    }

    @Override
    public List<BindingItem> buildItems(final DealSearchPromptModuleViewModel viewModel) {
        List<Pair<DealSearchPromptModuleViewModel, PageTitle>> promptList = viewModel.moduleData.get();
        List<BindingItem> itemList = new ArrayList<>();
        // Empty or null data gives no rows, title included, which is the state while the query is
        // empty.
        if (promptList == null || promptList.size() == 0) return itemList;
        itemList.add(new BindingItem(R.layout.item_deal_search_promt_title,
                new Pair[]{Pair.create(BR.title, SearchPromptTexts.TITLE.format("10"))}));
        for (Pair<DealSearchPromptModuleViewModel, PageTitle> pair : promptList) {
            // Copied into final locals that the anonymous listener captures, giving each row its
            // own title and view model.
            final String title = pair.second.getPageTitle();
            final DealSearchPromptModuleViewModel promptViewModel = pair.first;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptViewModel.navigationEvent.post(10006, title);
                }
            };

            itemList.add(new BindingItem(R.layout.item_deal_search_prompt,
                    new Pair[]{Pair.create(BR.text, title),
                            Pair.create(BR.onClick, listener)}));
        }
        return itemList;
    }

}
