package app.deals.codes;

import belmevo.app.R;

public final class LayoutIds {
    public static final int item_track_main = R.layout.item_track_main;
    public static final int item_track_main_filter = R.layout.item_track_main_filter;
    public static final int item_track_main_empty = R.layout.item_track_main_empty;
    public static final int item_track_search_cateogry = R.layout.item_track_search_cateogry;
    public static final int item_track_search_category_title = R.layout.item_track_search_category_title;
    public static final int item_track_search_category_group = R.layout.item_track_search_category_group;
    public static final int item_track_search_category_margin = R.layout.item_track_search_category_margin;
    public static final int item_track_search_result_title = R.layout.item_track_search_result_title;
    public static final int item_track_search_result_track_no = R.layout.item_track_search_result_track_no;
    public static final int item_track_search_result_add_track_no = R.layout.item_track_search_result_add_track_no;
    public static final int item_track_search_package_title = R.layout.item_track_search_package_title;
    public static final int item_track_search_small_track_no = R.layout.item_track_search_small_track_no;
    public static final int item_track_search_add_track_no = R.layout.item_track_search_add_track_no;
    public static final int item_track_search_package_margin = R.layout.item_track_search_package_margin;
}
