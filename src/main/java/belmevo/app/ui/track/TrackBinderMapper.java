/*
 * Maps a layout id to its data binding class for the tracking home list and the tracking number
 * search. Layouts with their own binding class are checked one by one, and all the simple rows
 * share TagBinding. Any layout not listed returns null, and the other lookups give no result.
 */
package belmevo.app.ui.track;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.R;
import main.app.feature.track.databinding.ItemTrackSearchCategoryGroupBinding;
import modules.app.main.core.databinding.ItemTrackMainBinding;
import modules.app.main.core.databinding.TrackMainLayoutBinding;
import shared.app.track.ui.databinding.TrackSearchResultTrackNoBinding;
import shared.app.track.ui.databinding.TrackSearchSmallTrackNoBinding;
import shared.app.uikit.databinding.TagBinding;

/**
 * 首页列表和单号搜索的布局对应的绑定类
 */
public class TrackBinderMapper extends DataBinderMapper {
    /**
     * These layouts only need the shared TagBinding. A new simple row only has to be added here,
     * and a row with its own binding class needs an explicit check in getDataBinder.
     */
    private static final int[] SIMPLE = {
            R.layout.item_track_main_filter, R.layout.item_track_main_empty,
            R.layout.item_track_search_cateogry, R.layout.item_track_search_category_title,
            R.layout.item_track_search_category_margin, R.layout.item_track_search_result_title,
            R.layout.item_track_search_result_add_track_no, R.layout.item_track_search_package_title,
            R.layout.item_track_search_add_track_no, R.layout.item_track_search_package_margin};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The layouts with dedicated bindings are tested before the shared list.
        if (layoutId == R.layout.tab_track_main_nos) return new TrackMainLayoutBinding(component, view);
        if (layoutId == R.layout.item_track_main) return new ItemTrackMainBinding(component, view);
        if (layoutId == R.layout.item_track_search_category_group) return new ItemTrackSearchCategoryGroupBinding(component, view);
        if (layoutId == R.layout.item_track_search_result_track_no) return new TrackSearchResultTrackNoBinding(component, view);
        if (layoutId == R.layout.item_track_search_small_track_no) return new TrackSearchSmallTrackNoBinding(component, view);
        // A linear scan is enough for ten ids. For example, item_track_main_empty gets a
        // TagBinding.
        for (int id : SIMPLE) {
            if (id == layoutId) return new TagBinding(component, view);
        }
        // Any layout not covered above gives null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tag lookups always return 0, and id names always return null.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
