/*
 * Renders a list of strings as wrapping rows of tappable chips inside one row of a module list.
 * setUpView gives the inner RecyclerView a flexbox layout manager, and bindItem fills it. The
 * Pair's first element supplies the view model used for navigation, and the second supplies the
 * strings. Each string becomes a chip item whose click posts a present-result event carrying the
 * chip's displayed text.
 */
package belmevo.app.ui.track.module.category;

import android.content.Context;
import android.view.View;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import main.app.common.text.SearchTexts;
import app.deals.codes.LayoutIds;
import main.app.feature.track.databinding.ItemTrackSearchCategoryGroupBinding;
import shared.app.uikit.BindingIds;
import main.app.uikit.list.ItemView;
import main.app.uikit.list.ItemsManager;
import main.app.uikit.list.adapter.DelegateAdapter;
import main.app.uikit.list.adapter.ItemModel;
import main.app.uikit.view.binding.BindingItemView;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.module.data.TrackSearchDataNavigationHandler;

public class TrackSearchCategoryGroupView extends ItemView<Pair<TrackSearchCategoryModuleViewModel, List<String>>, ItemTrackSearchCategoryGroupBinding> {
    @Override
    protected void bindItem(ItemsManager mItemsManager, Pair<TrackSearchCategoryModuleViewModel, List<String>> data, ItemTrackSearchCategoryGroupBinding viewDataBinding) {
        // A new adapter is made on every bind, so rows from a previously bound Pair are replaced
        // rather than merged. Its only registered layout is the chip, which matches the id that
        // createCategoryItem uses.
        DelegateAdapter delegateAdapter = new DelegateAdapter() {
            @Override
            protected void registerItemViews(Map<Integer, ItemView> hashMapDelegate) {
                hashMapDelegate.put(LayoutIds.item_track_search_cateogry, new BindingItemView());
            }
        };
        viewDataBinding.recyclerView.setAdapter(delegateAdapter);

        final TrackSearchCategoryModuleViewModel viewModel = data.first;
        List<ItemModel> items = new ArrayList<>();
        // One chip per string, in list order; an empty list leaves the inner list with no items.
        for (String category : data.second) {
            items.add(createCategoryItem(viewModel, category));
        }
        delegateAdapter.setItems(items);
    }


    private ItemModel createCategoryItem(final TrackSearchCategoryModuleViewModel viewModel, String category) {
        // The looked-up display text, not the raw string, is both what the chip shows and what its
        // click sends, so the two always agree.
        final String text = SearchTexts.CATEGORIES.textFor(category);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event id is the data handler's constant, which
                // TrackSearchCategoryNavigationHandler also switches on.
                viewModel.navigationEvent.post(TrackSearchDataNavigationHandler.EVENT_ID_PRESENT_RESULT, text);
            }
        };
        Pair[] pars = new Pair[]{
                Pair.create(BindingIds.text, text),
                Pair.create(BindingIds.clickListener, onClickListener),
        };
        return new ItemModel(LayoutIds.item_track_search_cateogry, pars);
    }

    @Override
    protected void setUpView(ItemTrackSearchCategoryGroupBinding viewDataBinding) {
        Context context = viewDataBinding.getRoot().getContext();
        FlexboxLayoutManager area = new FlexboxLayoutManager(context);
        // Wrap plus row direction lays chips left to right and starts a new line when the width
        // runs out; FLEX_START aligns chips of different heights to the top of their line.
        area.setFlexWrap(FlexWrap.WRAP);
        area.setFlexDirection(FlexDirection.ROW);
        area.setAlignItems(AlignItems.FLEX_START);
        viewDataBinding.recyclerView.setLayoutManager(area);
    }
}
