/*
 * Gathers layout resource ids under one class: each constant copies the R.layout field of the same
 * name, so other code refers to layouts through LayoutIds. A constant and its R field must keep
 * the same name, or the build fails.
 */
package app.deals.codes;

public final class LayoutIds {
    /**
     * page_track_result_item and the item_track_result_* ids below share a prefix; each constant
     * holds exactly the id of its namesake, so renaming a layout file means renaming its line here
     * too.
     */
    public static final int page_track_result_item = R.layout.page_track_result_item;
    public static final int item_track_additional_info_dialog = R.layout.item_track_additional_info_dialog;
    public static final int item_track_result_title = R.layout.item_track_result_title;
    public static final int item_track_result_select_carrier = R.layout.item_track_result_select_carrier;
    public static final int item_track_result_error_title = R.layout.item_track_result_error_title;
    public static final int item_track_result_error_content = R.layout.item_track_result_error_content;
    public static final int item_track_result_event = R.layout.item_track_result_event;
    public static final int item_track_result_locations = R.layout.item_track_result_locations;
    public static final int item_track_result_package_state_tips = R.layout.item_track_result_package_state_tips;
    public static final int item_track_result_info_state_refresh = R.layout.item_track_result_info_state_refresh;
    public static final int item_track_result_common_memo_wrap = R.layout.item_track_result_common_memo_wrap;
    public static final int item_track_result_extra_margin = R.layout.item_track_result_extra_margin;
    public static final int item_track_result_initial_carrier_tag = R.layout.item_track_result_initial_carrier_tag;
    public static final int item_track_result_initial_carrier_tag_group = R.layout.item_track_result_initial_carrier_tag_group;
    public static final int item_track_result_bing = R.layout.item_track_result_bing;
    public static final int item_track_result_banner_entrance = R.layout.item_track_result_banner_entrance;
    public static final int item_track_carrier_select_carrier = R.layout.item_track_carrier_select_carrier;
    public static final int item_track_carrier_select_express = R.layout.item_track_carrier_select_express;
    /**
     * The divider and search toolbar ids carry no track prefix, but they are resolved through this
     * package's R like every other constant here.
     */
    public static final int d_view_common_item_dividing_line_1 = R.layout.d_view_common_item_dividing_line_1;
    public static final int toolbar_common_search = R.layout.toolbar_common_search;
    /**
     * The item_track_main* ids come first, then the item_track_search_* ids; the search ids hold a
     * category set and a package set, each with its own margin layout.
     */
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
    /**
     * Package set: a title, small and add track-number rows, then a margin row, laid out like the
     * category set's title, group and margin rows above.
     */
    public static final int item_track_search_package_title = R.layout.item_track_search_package_title;
    public static final int item_track_search_small_track_no = R.layout.item_track_search_small_track_no;
    public static final int item_track_search_add_track_no = R.layout.item_track_search_add_track_no;
    public static final int item_track_search_package_margin = R.layout.item_track_search_package_margin;
}
