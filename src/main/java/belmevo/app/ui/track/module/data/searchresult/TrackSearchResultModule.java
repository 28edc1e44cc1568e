/*
 * Builds the rows of the search result section from the view model's module data, a pair of a
 * track number string and a list of TrackSearchResult, and maps each row layout to its binder.
 * Unlike the package section, the title row is always emitted once data exists, and it carries the
 * result count and an empty text. The add-tracking row follows when a track number is present.
 * Result cards come last, with no trailing margin. createAddTrackNoItem builds the add-tracking
 * row and its click handler.
 */
package belmevo.app.ui.track.module.data.searchresult;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shared.app.resource.text.CommonTexts;
import shared.app.resource.text.TrackTexts;
import app.deals.codes.LayoutIds;
import shared.app.uikit.BindingIds;
import shared.app.uikit.binder.ItemBinder;
import shared.app.uikit.binder.adapter.BindingItem;
import shared.app.uikit.databinding.common.SimpleItemBinder;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.module.data.TrackSearchDataModuleViewModel;
import belmevo.app.ui.track.module.data.TrackSearchResult;
import belmevo.app.uikit.framework.module.ModuleFactory;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class TrackSearchResultModule implements ModuleFactory<TrackSearchDataModuleViewModel> {
    @Override
    public Map<Integer, ItemBinder> getItemBinders() {
        Map<Integer, ItemBinder> result = new HashMap<>();
        result.put(LayoutIds.item_track_search_result_title, new SimpleItemBinder());
        result.put(LayoutIds.item_track_search_result_track_no, new TrackNoItemBinder());
        result.put(LayoutIds.item_track_search_result_add_track_no, new SimpleItemBinder());
        return result;
    }

    @Override
    public List<BindingItem> buildItems(final TrackSearchDataModuleViewModel viewModel) {
        List<BindingItem> resultItems = new ArrayList<>();

        Pair searchResult = viewModel.moduleData.get();
        // Null module data returns an empty list, without even a title.
        if (searchResult == null) {
            return resultItems;
        }

        final String trackNo = (String) searchResult.first;

        final List<TrackSearchResult> results = (List<TrackSearchResult>) searchResult.second;

        //显示共识别到x个单号的标题
        BindingItem titleItem = new BindingItem(
                LayoutIds.item_track_search_result_title,
                new Pair[]{
                        Pair.create(BindingIds.title, CommonTexts.resultTitle.getText()),
                        Pair.create(BindingIds.emptyText, CommonTexts.noResults.getText()),
                        Pair.create(BindingIds.count, results != null ? results.size() : 0)
                }
        );
        // The count is 0 for both a null and an empty list, and three results give 3, so the title
        // layout always receives a number.
        resultItems.add(titleItem);

        // Example: trackNo "123" with no results gives the title with count 0 and the add row, and
        // the method then returns below before adding any cards.
        if (!TextUtils.isEmpty(trackNo)) {
            BindingItem addTrackNoItem = createAddTrackNoItem(viewModel, trackNo);
            resultItems.add(addTrackNoItem);
        }

        if (results == null || results.size() == 0) {
            return resultItems;
        }

        //添加单号识别结果
        for (TrackSearchResult result : results) {
            BindingItem searchResultItem = new BindingItem(
                    LayoutIds.item_track_search_result_track_no,
                    result);
            resultItems.add(searchResultItem);
        }

        return resultItems;
    }

    private BindingItem createAddTrackNoItem(final TrackSearchDataModuleViewModel viewModel, final String trackNo) {
        // The template's {0} is replaced by the number; text without {0} is used unchanged.
        String message = TrackTexts.addTrackNoMessage.getText().replace("{0}", trackNo);
        String addTrackingTxt = CommonTexts.addTracking.getText();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //携带单号跳转
                Map<String, String> flatData = new HashMap<>();
                flatData.put("trackNo", trackNo);

                // Clicking sends the number under the key trackNo, with request code 10005, to
                // handleNavigation. The listener captures trackNo, so each row keeps its own
                // number.
                NavigationRequest navigationEvent = new NavigationRequest(10005, flatData);
                viewModel.handleNavigation(navigationEvent);
            }
        };
        return new BindingItem(
                LayoutIds.item_track_search_result_add_track_no,
                new Pair[]{
                        Pair.create(BindingIds.message, message),
                        Pair.create(BindingIds.actionText, addTrackingTxt),
                        Pair.create(BindingIds.onActionClick, clickListener)
                }
        );
    }
}
