/*
 * Turns the category view model's data into module rows. When the data is null it emits nothing;
 * otherwise it emits a title, one group row carrying the whole Pair, and a spacer. getItemBinders
 * supplies the view for each layout id that buildItems emits, with the group row handled by
 * TrackSearchCategoryGroupView.
 */
package belmevo.app.ui.track.module.category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shared.app.resource.text.TrackTexts;
import shared.app.track.ui.DimenIds;
import app.deals.codes.LayoutIds;
import shared.app.uikit.BindingIds;
import main.app.uikit.list.ItemView;
import main.app.uikit.list.adapter.ItemModel;
import main.app.uikit.view.binding.BindingItemView;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.framework.module.ModuleFactory;
import belmevo.app.uikit.utils.DimensionUtils;

public class TrackSearchCategoryModuleBuilder implements ModuleFactory<TrackSearchCategoryModuleViewModel> {

    @Override
    public Map<Integer, ItemView> getItemBinders() {
        // Every layout id used in buildItems must have a view here. The group id maps to the
        // custom view that reads the Pair.
        Map<Integer, ItemView> viewMap = new HashMap<>();
        viewMap.put(LayoutIds.item_track_search_category_title, new BindingItemView());
        viewMap.put(LayoutIds.item_track_search_category_group, new TrackSearchCategoryGroupView());
        viewMap.put(LayoutIds.item_track_search_category_margin, new BindingItemView());
        return viewMap;
    }

    @Override
    public List<ItemModel> buildItems(TrackSearchCategoryModuleViewModel infoModuleViewModel) {
        List<ItemModel> items = new ArrayList<>();
        // The view model sets this to null for a non-empty query or an empty history, so the
        // module then shows no rows at all.
        Pair<TrackSearchCategoryModuleViewModel, List<String>> data = infoModuleViewModel.moduleData.get();
        if (data == null) {
            return items;
        }

        {
            Pair[] pars = {
                    Pair.create(BindingIds.text, TrackTexts.SEARCH_CATEGORY_TITLE.getText())
            };
            items.add(new ItemModel(LayoutIds.item_track_search_category_title, pars));
        }

        // Here the Pair itself is the item data, not binding pairs; TrackSearchCategoryGroupView
        // reads the view model and the strings from it.
        items.add(new ItemModel(LayoutIds.item_track_search_category_group, data));

        {
            // Spacer below the chips, sized from the margin_8 dimension converted to pixels.
            Pair[] pars = {
                    Pair.create(BindingIds.margin, DimensionUtils.getPixelSize(DimenIds.margin_8))
            };
            items.add(new ItemModel(LayoutIds.item_track_search_category_margin, pars));
        }

        return items;
    }
}
