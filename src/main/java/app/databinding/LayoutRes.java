/*
 * Copies layout ids from app.databinding.R into one class when the class loads, so each field
 * equals the matching R.layout field.
 */
package app.databinding;

/**
 * Layout ids of the deal lists and pages.
 */
public final class LayoutRes {
    private LayoutRes() {}

    /**
     * The fields keep R's names, so renaming a layout in R fails to compile here until this class
     * follows.
     */
    public static final int item_common_link = R.layout.item_common_link;
    public static final int item_deal_search_history_title = R.layout.item_deal_search_history_title;
    public static final int item_deal_search_input_history = R.layout.item_deal_search_input_history;
    public static final int item_deal_search_result_failed = R.layout.item_deal_search_result_failed;
    public static final int item_deal_search_result_product = R.layout.item_deal_search_result_product;
    public static final int item_deal_search_result_title = R.layout.item_deal_search_result_title;
    public static final int page_litb_web = R.layout.page_litb_web;
    public static final int progress_item = R.layout.progress_item;
    public static final int toolbar_common_default = R.layout.toolbar_common_default;
}
