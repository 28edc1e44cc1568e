/*
 * Holds int constants that other code passes as keys to look up integer values; the deal binders
 * read their grid span counts this way, passing deals_link_size and deal_product_size to
 * DimensionUtils.getInteger. The class has no state and cannot be instantiated, so it serves only
 * as a namespace. Because every field is a static final compile-time constant, Java copies its
 * value into each class that reads it, so changing a value here takes effect only in classes
 * compiled again against it.
 */
package app.databinding;

public final class DealResources {
    /**
     * Private and empty, so no instance can be created; all access is through the static fields.
     */
    private DealResources() {}
    public static final int abc_config_activityDefaultDur = 2131296256;
    public static final int abc_config_activityShortDur = 2131296257;
    public static final int app_bar_elevation_anim_duration = 2131296258;
    public static final int bottom_sheet_slide_duration = 2131296259;
    public static final int cancel_button_image_alpha = 2131296260;
    public static final int config_tooltipAnimTime = 2131296262;
    public static final int deal_link_lines = 2131296264;
    public static final int deal_link_max_lines = 2131296265;
    /**
     * Read by DealProductItemBinder.getSpanCount on each call to give the span count of a product
     * cell.
     */
    public static final int deal_product_size = 2131296266;
    /**
     * Read by DealLinkItemBinder.getSpanCount on each call to give the span count of a link row;
     * the similarly named deals_links_span_count is not what that binder reads.
     */
    public static final int deals_link_size = 2131296267;
    public static final int deals_links_span_count = 2131296268;
    public static final int deals_product_item_loading_alpha = 2131296269;
    public static final int deals_store_list_span_count = 2131296270;
    public static final int design_snackbar_text_max_lines = 2131296276;
    public static final int design_tab_indicator_anim_duration_ms = 2131296277;
    public static final int empty_view_alpha = 2131296278;
    public static final int google_play_services_version = 2131296279;
    public static final int hide_password_duration = 2131296280;
    public static final int maxLine = 2131296282;
    public static final int mtrl_badge_max_character_count = 2131296283;
    public static final int mtrl_btn_anim_delay_ms = 2131296284;
    public static final int mtrl_btn_anim_duration_ms = 2131296285;
    public static final int mtrl_calendar_header_orientation = 2131296286;
    public static final int mtrl_calendar_selection_text_lines = 2131296287;
    public static final int mtrl_calendar_year_selector_span = 2131296288;
    public static final int mtrl_card_anim_delay_ms = 2131296289;
    public static final int mtrl_card_anim_duration_ms = 2131296290;
    public static final int mtrl_chip_anim_duration = 2131296291;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131296292;
    public static final int network_error_view_alpha = 2131296293;
    public static final int search_result_span_count = 2131296294;
    public static final int show_password_duration = 2131296295;
    public static final int status_bar_notification_info_maxnum = 2131296296;

    public static final int deal_grid_space_count = 2131296263;

}
