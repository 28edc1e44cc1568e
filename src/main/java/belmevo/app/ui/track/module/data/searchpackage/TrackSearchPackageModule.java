/*
 * Turns the view model's module data into the ordered rows of a package search section, and
 * supplies a binder for each row layout. The data is a pair whose first value is a track number
 * string and whose second is a list of TrackSearchResult. getItemBinders maps four layout ids to
 * binders, and only the small track-number rows need custom binding. buildItems reads moduleData
 * once per call and emits rows tagged with those same ids. The add-tracking row comes from
 * createAddTrackNoItem, whose button hands the number to the view model's navigation handler.
 */
package belmevo.app.ui.track.module.data.searchpackage;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shared.app.resource.text.CommonTexts;
import shared.app.resource.text.TrackTexts;
import shared.app.track.ui.DimenIds;
import app.deals.codes.LayoutIds;
import shared.app.uikit.BindingIds;
import shared.app.uikit.binder.ItemBinder;
import shared.app.uikit.binder.adapter.BindingItem;
import shared.app.uikit.databinding.common.SimpleItemBinder;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.module.data.TrackSearchDataModuleViewModel;
import belmevo.app.ui.track.module.data.TrackSearchResult;
import belmevo.app.uikit.framework.module.ModuleFactory;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class TrackSearchPackageModule implements ModuleFactory<TrackSearchDataModuleViewModel> {
    @Override
    public Map<Integer, ItemBinder> getItemBinders() {
        // Keys are the layout ids that buildItems puts on its rows.
        Map<Integer, ItemBinder> result = new HashMap<>();
        result.put(LayoutIds.item_track_search_package_title, new SimpleItemBinder());
        result.put(LayoutIds.item_track_search_small_track_no, new SmallTrackNoItemBinder());
        result.put(LayoutIds.item_track_search_add_track_no, new SimpleItemBinder());
        result.put(LayoutIds.item_track_search_package_margin, new SimpleItemBinder());
        return result;
    }

    @Override
    public List<BindingItem> buildItems(final TrackSearchDataModuleViewModel viewModel) {
        List<BindingItem> resultItems = new ArrayList<>();

        Pair searchResult = viewModel.moduleData.get();
        // With no data the method returns an empty list rather than null, so the returned list is
        // never null.
        if (searchResult == null) {
            return resultItems;
        }

        // These are unchecked casts: a pair holding other types fails here with
        // ClassCastException.
        final String trackNo = (String) searchResult.first;

        final List<TrackSearchResult> results = (List<TrackSearchResult>) searchResult.second;

        // The title appears only when something follows it. For example, trackNo "AB1" with no
        // results gives the title plus the add row, while an empty trackNo with two results gives
        // the title, two result rows and the margin.
        if (!TextUtils.isEmpty(trackNo) || (results != null && results.size() != 0)) {
            //显示套餐的标题
            BindingItem titleItem = new BindingItem(
                    LayoutIds.item_track_search_package_title,
                    new Pair[]{
                            Pair.create(BindingIds.title, CommonTexts.resultTitle.getText())
                    }
            );
            resultItems.add(titleItem);
        }

        if (!TextUtils.isEmpty(trackNo)) {
            BindingItem addTrackNoItem = createAddTrackNoItem(viewModel, trackNo);
            resultItems.add(addTrackNoItem);
        }
        // Without results the section ends after the add row, so the trailing margin is only added
        // when result rows exist.
        if (results == null || results.size() == 0) {
            return resultItems;
        }

        //添加单号识别结果
        for (TrackSearchResult result : results) {
            BindingItem searchResultItem = new BindingItem(
                    LayoutIds.item_track_search_small_track_no,
                    result);
            resultItems.add(searchResultItem);
        }

        BindingItem marginItem = new BindingItem(
                LayoutIds.item_track_search_package_margin,
                new Pair[]{
                        Pair.create(BindingIds.height, DimensionUtils.getPixelSize(DimenIds.margin_8))
                }
        );
        resultItems.add(marginItem);

        return resultItems;
    }

    private BindingItem createAddTrackNoItem(final TrackSearchDataModuleViewModel viewModel, final String trackNo) {
        // String.replace swaps every literal {0} in the template for the track number.
        String message = TrackTexts.addTrackNoMessage.getText().replace("{0}", trackNo);
        String addTrackingTxt = CommonTexts.addTracking.getText();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //携带单号跳转
                Map<String, String> flatData = new HashMap<>();
                // The number is sent under the key trackNo, with request code 10005, to the view
                // model's handleNavigation.
                flatData.put("trackNo", trackNo);

                NavigationRequest navigationEvent = new NavigationRequest(10005, flatData);
                viewModel.handleNavigation(navigationEvent);
            }
        };
        return new BindingItem(
                LayoutIds.item_track_search_add_track_no,
                new Pair[]{
                        Pair.create(BindingIds.message, message),
                        Pair.create(BindingIds.actionText, addTrackingTxt),
                        Pair.create(BindingIds.onActionClick, clickListener)
                }
        );
    }
}
