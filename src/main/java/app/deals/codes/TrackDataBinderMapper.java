/*
 * Turns a layout resource id and an inflated root view into a new generated binding object for the
 * 46 layouts registered here, and turns a tag string back into its layout resource id.
 * getDataBinder() converts the resource id into a small local constant through layoutIds. It picks
 * a batch method from that constant, and the batch method checks the view's tag against one exact
 * string before calling the binding's constructor. getLayoutId() goes the other way, from tag
 * string to resource id, through the TagLookup map. Both tables are static, filled once by static
 * initializers and only read afterwards, so every instance shares them.
 */
package app.deals.codes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.parcels.track.main.databinding.ActivityTrackInputBinding;
import app.parcels.track.main.databinding.ContentInputScanBinding;
import app.parcels.track.main.databinding.DialogRateUsBinding;
import app.parcels.track.main.databinding.FragmentCaptchaDialogBinding;
import app.parcels.track.main.databinding.ItemCommonMemoBinding;
import app.parcels.track.main.databinding.ItemCommonMemoWrapBinding;
import app.parcels.track.main.databinding.ItemCommonSelectViewBinding;
import app.parcels.track.main.databinding.ItemCommonTrackNoBinding;
import app.parcels.track.main.databinding.ItemCommonTrackNoLoadingBinding;
import app.parcels.track.main.databinding.ItemTrackAdditionalInfoDialogBinding;
import app.parcels.track.main.databinding.ItemTrackAdvancedFilterBtnBinding;
import app.parcels.track.main.databinding.ItemTrackAdvancedFilterCategoryBinding;
import app.parcels.track.main.databinding.ItemTrackCarrierSelectAutoBinding;
import app.parcels.track.main.databinding.ItemTrackCarrierSelectCarrierBinding;
import app.parcels.track.main.databinding.ItemTrackCarrierSelectExpressBinding;
import app.parcels.track.main.databinding.ItemTrackCarrierSelectNoCommonBinding;
import app.parcels.track.main.databinding.ItemTrackCarrierSelectTitleBinding;
import app.parcels.track.main.databinding.ItemTrackCarrierSelectUnknownBinding;
import app.parcels.track.main.databinding.ItemTrackEditBinding;
import app.parcels.track.main.databinding.ItemTrackEditMemoCategoryBinding;
import app.parcels.track.main.databinding.ItemTrackPackageStatusDialogBinding;
import app.parcels.track.main.databinding.ItemTrackResultBannerEntranceBinding;
import app.parcels.track.main.databinding.ItemTrackResultBingBinding;
import app.parcels.track.main.databinding.ItemTrackResultCommonMemoWrapBinding;
import app.parcels.track.main.databinding.ItemTrackResultErrorContentBinding;
import app.parcels.track.main.databinding.ItemTrackResultErrorTitleBinding;
import app.parcels.track.main.databinding.ItemTrackResultEventBinding;
import app.parcels.track.main.databinding.ItemTrackResultExtraMarginBinding;
import app.parcels.track.main.databinding.ItemTrackResultInfoStateRefreshBinding;
import app.parcels.track.main.databinding.ItemTrackResultInitialCarrierTagBinding;
import app.parcels.track.main.databinding.ItemTrackResultInitialCarrierTagGroupBinding;
import app.parcels.track.main.databinding.ItemTrackResultLocationsBinding;
import app.parcels.track.main.databinding.ItemTrackResultPackageStateTipsBinding;
import app.parcels.track.main.databinding.ItemTrackResultSelectCarrierBinding;
import app.parcels.track.main.databinding.ItemTrackResultTitleBinding;
import app.parcels.track.main.databinding.ItemTrackSelectCategoryChildBinding;
import app.parcels.track.main.databinding.ItemTrackSelectCategoryParentBinding;
import app.parcels.track.main.databinding.ItemTrackSelectPlatformTypeBinding;
import app.parcels.track.main.databinding.PageTrackEditMemoBinding;
import app.parcels.track.main.databinding.PageTrackResultBinding;
import app.parcels.track.main.databinding.PageTrackResultItemBinding;
import app.parcels.track.main.databinding.PageTrackResultLoadingItemBinding;
import app.parcels.track.main.databinding.PageTrackResultNormalItemBinding;
import app.parcels.track.main.databinding.PageTrackSelectCategoryBinding;
import app.parcels.track.main.databinding.ViewCommonEditMemoBinding;
import app.parcels.track.main.databinding.ViewTrackResultDealsPromotionPromptBinding;

/**
 * Maps this module's 46 data-bound layouts to their binding classes. Each layout resource id maps
 * to a private constant from 1 to 63 in layoutIds. Each tag string names a layout folder and file,
 * and maps back to the resource id in TagLookup. The tag a view carries decides which binding
 * class is built. A layout added here needs three matching edits: a constant, a layoutIds entry
 * and a case in the right batch method. A TagLookup entry per tag variant is a fourth.
 */
public class TrackDataBinderMapper extends DataBinderMapper {

    /**
     * The constants are numbered in alphabetical order of the layout file names, starting at 1.
     * Zero must never be used, because getDataBinder() read 0 from layoutIds as "not a layout of this
     * module". Inserting a layout in name order shifts every later number by one. A shift can also
     * move a layout across the 50/51 boundary between bindFirstBatch and bindSecondBatch.
     */
    private static final int LAYOUT_ACTIVITYTRACKINPUT = 1;

    private static final int LAYOUT_CONTENTINPUTSCAN = 2;

    private static final int LAYOUT_DIALOGRATEUS = 3;

    private static final int LAYOUT_FRAGMENTCAPTCHADIALOG = 4;

    private static final int LAYOUT_ITEMCOMMONMEMO = 5;

    private static final int LAYOUT_ITEMCOMMONMEMOWRAP = 6;

    private static final int LAYOUT_ITEMCOMMONSELECTVIEW = 7;

    private static final int LAYOUT_ITEMCOMMONTRACKNO = 8;

    private static final int LAYOUT_ITEMCOMMONTRACKNOLOADING = 9;

    private static final int LAYOUT_ITEMTRACKADDITIONALINFODIALOG = 10;

    private static final int LAYOUT_ITEMTRACKADVANCEDFILTERBTN = 11;

    private static final int LAYOUT_ITEMTRACKADVANCEDFILTERCATEGORY = 12;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTAUTO = 13;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTCARRIER = 14;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTEXPRESS = 15;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTNOCOMMON = 16;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTTITLE = 17;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTUNKNOWN = 18;

    private static final int LAYOUT_ITEMTRACKEDIT = 19;

    private static final int LAYOUT_ITEMTRACKEDITMEMOCATEGORY = 20;

    /**
     * Numbering jumps from 20 to 26 here. No constant in this class holds 21 through 25, so
     * layoutIds never stores those values and a lookup can never return them.
     */
    private static final int LAYOUT_ITEMTRACKPACKAGESTATUSDIALOG = 26;

    private static final int LAYOUT_ITEMTRACKRESULTBANNERENTRANCE = 27;

    private static final int LAYOUT_ITEMTRACKRESULTBING = 28;

    private static final int LAYOUT_ITEMTRACKRESULTCOMMONMEMOWRAP = 29;

    private static final int LAYOUT_ITEMTRACKRESULTERRORCONTENT = 30;

    private static final int LAYOUT_ITEMTRACKRESULTERRORTITLE = 31;

    private static final int LAYOUT_ITEMTRACKRESULTEVENT = 32;

    private static final int LAYOUT_ITEMTRACKRESULTEXTRAMARGIN = 33;

    private static final int LAYOUT_ITEMTRACKRESULTINFOSTATEREFRESH = 34;

    private static final int LAYOUT_ITEMTRACKRESULTINITIALCARRIERTAG = 35;

    private static final int LAYOUT_ITEMTRACKRESULTINITIALCARRIERTAGGROUP = 36;

    private static final int LAYOUT_ITEMTRACKRESULTLOCATIONS = 37;

    private static final int LAYOUT_ITEMTRACKRESULTPACKAGESTATETIPS = 38;

    private static final int LAYOUT_ITEMTRACKRESULTSELECTCARRIER = 39;

    private static final int LAYOUT_ITEMTRACKRESULTTITLE = 40;

    /**
     * Numbering jumps from 40 to 48, leaving 41 through 47 unassigned. getDataBinder() computes
     * the batch from the constant's value, not from its position, so gaps do not move a layout
     * between batches: 48 gives (48 - 1) / 50 = 0.
     */
    private static final int LAYOUT_ITEMTRACKSELECTCATEGORYCHILD = 48;

    private static final int LAYOUT_ITEMTRACKSELECTCATEGORYPARENT = 49;

    /**
     * 50 is the highest value bindFirstBatch can receive, since (50 - 1) / 50 = 49 / 50 = 0 in
     * integer division. If this layout were renumbered to 51 without moving its case,
     * getDataBinder() would route it to bindSecondBatch, find no case there, and return null
     * instead of a binding.
     */
    private static final int LAYOUT_ITEMTRACKSELECTPLATFORMTYPE = 50;

    /**
     * 51 is the first value routed to bindSecondBatch, because (51 - 1) / 50 = 1. Its case must
     * live there; a case for 51 placed in bindFirstBatch could never be reached.
     */
    private static final int LAYOUT_PAGETRACKEDITMEMO = 51;

    /**
     * 52 is skipped, so this layout gets 53, which still gives (53 - 1) / 50 = 1 and stays in the
     * second batch.
     */
    private static final int LAYOUT_PAGETRACKRESULT = 53;

    private static final int LAYOUT_PAGETRACKRESULTITEM = 54;

    private static final int LAYOUT_PAGETRACKRESULTLOADINGITEM = 55;

    private static final int LAYOUT_PAGETRACKRESULTNORMALITEM = 56;

    private static final int LAYOUT_PAGETRACKSELECTCATEGORY = 57;

    /**
     * 58 and 59 are skipped before this constant, and 61 and 62 are skipped after it; none of the
     * four has a layoutIds entry or a case.
     */
    private static final int LAYOUT_VIEWCOMMONEDITMEMO = 60;

    /**
     * 63 is the highest constant. The second batch covers values up to 100, where (100 - 1) / 50 =
     * 1. A value of 101 would give 2, match no case in getDataBinder()'s switch, and return null.
     */
    private static final int LAYOUT_VIEWTRACKRESULTDEALSPROMOTIONPROMPT = 63;

    /**
     * The capacity of 63 equals the highest constant. SparseIntArray.get returns 0 for a
     * missing key, and both getDataBinder() methods rely on that default.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(63);

    static {
        // Keys are the resource ids that callers pass in as layoutId, and values are the local
        // constants. SparseIntArray keeps its keys sorted and finds them by binary search, so the
        // order of these puts does not affect lookups. A second put for the same resource id would
        // replace the first value.
        layoutIds.put(R.layout.activity_track_input, LAYOUT_ACTIVITYTRACKINPUT);
        layoutIds.put(R.layout.content_input_scan, LAYOUT_CONTENTINPUTSCAN);
        layoutIds.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
        layoutIds.put(R.layout.fragment_captcha_dialog, LAYOUT_FRAGMENTCAPTCHADIALOG);
        layoutIds.put(R.layout.item_common_memo, LAYOUT_ITEMCOMMONMEMO);
        layoutIds.put(R.layout.item_common_memo_wrap, LAYOUT_ITEMCOMMONMEMOWRAP);
        layoutIds.put(R.layout.item_common_select_view, LAYOUT_ITEMCOMMONSELECTVIEW);
        layoutIds.put(R.layout.item_common_track_no, LAYOUT_ITEMCOMMONTRACKNO);
        layoutIds.put(R.layout.item_common_track_no_loading, LAYOUT_ITEMCOMMONTRACKNOLOADING);
        layoutIds.put(R.layout.item_track_additional_info_dialog, LAYOUT_ITEMTRACKADDITIONALINFODIALOG);
        layoutIds.put(R.layout.item_track_advanced_filter_btn, LAYOUT_ITEMTRACKADVANCEDFILTERBTN);
        layoutIds.put(R.layout.item_track_advanced_filter_category, LAYOUT_ITEMTRACKADVANCEDFILTERCATEGORY);
        layoutIds.put(R.layout.item_track_carrier_select_auto, LAYOUT_ITEMTRACKCARRIERSELECTAUTO);
        layoutIds.put(R.layout.item_track_carrier_select_carrier, LAYOUT_ITEMTRACKCARRIERSELECTCARRIER);
        layoutIds.put(R.layout.item_track_carrier_select_express, LAYOUT_ITEMTRACKCARRIERSELECTEXPRESS);
        layoutIds.put(R.layout.item_track_carrier_select_no_common, LAYOUT_ITEMTRACKCARRIERSELECTNOCOMMON);
        layoutIds.put(R.layout.item_track_carrier_select_title, LAYOUT_ITEMTRACKCARRIERSELECTTITLE);
        layoutIds.put(R.layout.item_track_carrier_select_unknown, LAYOUT_ITEMTRACKCARRIERSELECTUNKNOWN);
        layoutIds.put(R.layout.item_track_edit, LAYOUT_ITEMTRACKEDIT);
        layoutIds.put(R.layout.item_track_edit_memo_category, LAYOUT_ITEMTRACKEDITMEMOCATEGORY);
        // This entry stores 26, not 21, because the stored value is whatever the constant holds.
        // The table therefore carries the same gaps as the constants.
        layoutIds.put(R.layout.item_track_package_status_dialog, LAYOUT_ITEMTRACKPACKAGESTATUSDIALOG);
        layoutIds.put(R.layout.item_track_result_banner_entrance, LAYOUT_ITEMTRACKRESULTBANNERENTRANCE);
        layoutIds.put(R.layout.item_track_result_bing, LAYOUT_ITEMTRACKRESULTBING);
        layoutIds.put(R.layout.item_track_result_common_memo_wrap, LAYOUT_ITEMTRACKRESULTCOMMONMEMOWRAP);
        layoutIds.put(R.layout.item_track_result_error_content, LAYOUT_ITEMTRACKRESULTERRORCONTENT);
        layoutIds.put(R.layout.item_track_result_error_title, LAYOUT_ITEMTRACKRESULTERRORTITLE);
        layoutIds.put(R.layout.item_track_result_event, LAYOUT_ITEMTRACKRESULTEVENT);
        layoutIds.put(R.layout.item_track_result_extra_margin, LAYOUT_ITEMTRACKRESULTEXTRAMARGIN);
        layoutIds.put(R.layout.item_track_result_info_state_refresh, LAYOUT_ITEMTRACKRESULTINFOSTATEREFRESH);
        layoutIds.put(R.layout.item_track_result_initial_carrier_tag, LAYOUT_ITEMTRACKRESULTINITIALCARRIERTAG);
        layoutIds.put(R.layout.item_track_result_initial_carrier_tag_group, LAYOUT_ITEMTRACKRESULTINITIALCARRIERTAGGROUP);
        layoutIds.put(R.layout.item_track_result_locations, LAYOUT_ITEMTRACKRESULTLOCATIONS);
        layoutIds.put(R.layout.item_track_result_package_state_tips, LAYOUT_ITEMTRACKRESULTPACKAGESTATETIPS);
        layoutIds.put(R.layout.item_track_result_select_carrier, LAYOUT_ITEMTRACKRESULTSELECTCARRIER);
        layoutIds.put(R.layout.item_track_result_title, LAYOUT_ITEMTRACKRESULTTITLE);
        layoutIds.put(R.layout.item_track_select_category_child, LAYOUT_ITEMTRACKSELECTCATEGORYCHILD);
        layoutIds.put(R.layout.item_track_select_category_parent, LAYOUT_ITEMTRACKSELECTCATEGORYPARENT);
        layoutIds.put(R.layout.item_track_select_platform_type, LAYOUT_ITEMTRACKSELECTPLATFORMTYPE);
        // From here on the stored values are 51 or above, so these layouts are served by
        // bindSecondBatch.
        layoutIds.put(R.layout.page_track_edit_memo, LAYOUT_PAGETRACKEDITMEMO);
        layoutIds.put(R.layout.page_track_result, LAYOUT_PAGETRACKRESULT);
        layoutIds.put(R.layout.page_track_result_item, LAYOUT_PAGETRACKRESULTITEM);
        layoutIds.put(R.layout.page_track_result_loading_item, LAYOUT_PAGETRACKRESULTLOADINGITEM);
        layoutIds.put(R.layout.page_track_result_normal_item, LAYOUT_PAGETRACKRESULTNORMALITEM);
        layoutIds.put(R.layout.page_track_select_category, LAYOUT_PAGETRACKSELECTCATEGORY);
        layoutIds.put(R.layout.view_common_edit_memo, LAYOUT_VIEWCOMMONEDITMEMO);
        // This is the last of 46 puts. Each constant above appears in exactly one entry, and no
        // entry stores 0, which leaves 0 free to mean a missing key.
        layoutIds.put(R.layout.view_track_result_deals_promotion_prompt, LAYOUT_VIEWTRACKRESULTDEALSPROMOTIONPROMPT);
    }

    /**
     * Builds a new list with three new mapper instances on every call. None of the other methods
     * in this class reads that list, so layouts covered by those mappers are resolved outside this
     * class.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 3 matches the three adds below, so the list never needs to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.parcels.common.SharedDataBinderMapper());
        result.add(new app.parcels.donate.DonateDataBinderMapper());
        return result;
    }

    /**
     * For a layoutId that is not one of this module's layouts, returns null without reading the
     * view. For a known layout: a null tag throws RuntimeException here, a tag that is wrong or
     * belongs to another layout throws IllegalArgumentException from the batch method, and a
     * matching tag returns a new binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A missing key reads as 0. Example: R.layout.dialog_rate_us yields 3, while a resource id
        // registered only in another module yields 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // The test excludes 0, the missing-key value; every stored constant is at least 1.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so untagged views of
            // other layouts return null rather than throw.
            final Object tag = view.getTag();
            // A null tag fails here, before any batch method runs. The batch methods therefore
            // never see null, and a null tag never leads to IllegalArgumentException.
            if(tag == null) {
                // This is a plain RuntimeException, not IllegalArgumentException, so a handler
                // that catches only IllegalArgumentException will not catch it.
                throw new RuntimeException("view must have a tag");
            }
            // layouts are split into batches of 50 per binder method
            switch((localizedLayoutId - 1) / 50) {
                // Integer division maps constants 1 through 50 to 0. Example: dialog_rate_us has
                // constant 3, and (3 - 1) / 50 = 0, so bindFirstBatch handles it; constant 50
                // gives 49 / 50 = 0 as well.
                case 0: {
                    return bindFirstBatch(bindingComponent, view, localizedLayoutId, tag);
                }
                // Constants 51 through 100 land here. Example: page_track_result has 53, and (53 -
                // 1) / 50 = 52 / 50 = 1. The highest constant, 63, gives 62 / 50 = 1.
                case 1: {
                    return bindSecondBatch(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unknown layouts and for a quotient other than 0 or 1. A null returned by a
        // batch method is passed straight back by the return statements above, not from here.
        return null;
    }

    /**
     * This overload never builds a binding; it only returns null or throws. It throws
     * RuntimeException only when the array has at least one element, layoutId is one of this
     * module's layouts, and the first view's tag is null. Every other case returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // The short-circuit order makes each test guard the next: the null and length tests run
        // before view[0] is read, and the layout test runs before any tag is read. Only the first
        // element's tag is checked; tags on later elements are never looked at.
        if(view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        // Uses the same message as the null-tag failure in the single-view overload.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Returns the resource id for an exact tag string, or 0 when the tag is null or not
     * registered. Example: "layout/page_track_result_0" gives R.layout.page_track_result. The
     * first call that gets past the null check loads TagLookup and runs its static block.
     */
    @Override
    public int getLayoutId(String tag) {
        // Because this returns before the map is touched, a null tag does not load TagLookup.
        if (tag == null) {
            return 0;
        }
        // The lookup uses String equality, so it is exact and case-sensitive. A tag that differs
        // from a key in any character is not found.
        Integer tmpVal = TagLookup.idsByTag.get(tag);
        // Checking for null before unboxing avoids a NullPointerException for unregistered tags.
        // An unregistered tag gets 0, the same value layoutIds uses for an unknown layout.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns null for every localId, so this mapper turns no id into a name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * The map is held in a nested class, so it is filled only when getLayoutId() first reads it, not when
     * the outer class loads.
     */
    private static class TagLookup {
        /**
         * One entry per layout.
         */
        static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(67);

        static {
            // Each key is the exact string that the matching case in bindFirstBatch or
            // bindSecondBatch compares against. A tag changed here must be changed in that case
            // too, or getLayoutId() and getDataBinder() will disagree about the same view.
            idsByTag.put("layout/activity_track_input_0", R.layout.activity_track_input);
            idsByTag.put("layout/content_input_scan_0", R.layout.content_input_scan);
            idsByTag.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
            idsByTag.put("layout/fragment_captcha_dialog_0", R.layout.fragment_captcha_dialog);
            idsByTag.put("layout/item_common_memo_0", R.layout.item_common_memo);
            idsByTag.put("layout/item_common_memo_wrap_0", R.layout.item_common_memo_wrap);
            idsByTag.put("layout/item_common_select_view_0", R.layout.item_common_select_view);
            idsByTag.put("layout/item_common_track_no_0", R.layout.item_common_track_no);
            idsByTag.put("layout/item_common_track_no_loading_0", R.layout.item_common_track_no_loading);
            idsByTag.put("layout/item_track_additional_info_dialog_0", R.layout.item_track_additional_info_dialog);
            idsByTag.put("layout/item_track_advanced_filter_btn_0", R.layout.item_track_advanced_filter_btn);
            idsByTag.put("layout/item_track_advanced_filter_category_0", R.layout.item_track_advanced_filter_category);
            idsByTag.put("layout/item_track_carrier_select_auto_0", R.layout.item_track_carrier_select_auto);
            idsByTag.put("layout/item_track_carrier_select_carrier_0", R.layout.item_track_carrier_select_carrier);
            idsByTag.put("layout/item_track_carrier_select_express_0", R.layout.item_track_carrier_select_express);
            idsByTag.put("layout/item_track_carrier_select_no_common_0", R.layout.item_track_carrier_select_no_common);
            idsByTag.put("layout/item_track_carrier_select_title_0", R.layout.item_track_carrier_select_title);
            idsByTag.put("layout/item_track_carrier_select_unknown_0", R.layout.item_track_carrier_select_unknown);
            idsByTag.put("layout/item_track_edit_0", R.layout.item_track_edit);
            idsByTag.put("layout/item_track_edit_memo_category_0", R.layout.item_track_edit_memo_category);
            idsByTag.put("layout/item_track_package_status_dialog_0", R.layout.item_track_package_status_dialog);
            idsByTag.put("layout/item_track_result_banner_entrance_0", R.layout.item_track_result_banner_entrance);
            idsByTag.put("layout/item_track_result_bing_0", R.layout.item_track_result_bing);
            idsByTag.put("layout/item_track_result_common_memo_wrap_0", R.layout.item_track_result_common_memo_wrap);
            idsByTag.put("layout/item_track_result_error_content_0", R.layout.item_track_result_error_content);
            idsByTag.put("layout/item_track_result_error_title_0", R.layout.item_track_result_error_title);
            idsByTag.put("layout/item_track_result_event_0", R.layout.item_track_result_event);
            idsByTag.put("layout/item_track_result_extra_margin_0", R.layout.item_track_result_extra_margin);
            idsByTag.put("layout/item_track_result_info_state_refresh_0", R.layout.item_track_result_info_state_refresh);
            idsByTag.put("layout/item_track_result_initial_carrier_tag_0", R.layout.item_track_result_initial_carrier_tag);
            idsByTag.put("layout/item_track_result_initial_carrier_tag_group_0", R.layout.item_track_result_initial_carrier_tag_group);
            idsByTag.put("layout/item_track_result_locations_0", R.layout.item_track_result_locations);
            idsByTag.put("layout/item_track_result_package_state_tips_0", R.layout.item_track_result_package_state_tips);
            idsByTag.put("layout/item_track_result_select_carrier_0", R.layout.item_track_result_select_carrier);
            idsByTag.put("layout/item_track_result_title_0", R.layout.item_track_result_title);
            idsByTag.put("layout/item_track_select_category_child_0", R.layout.item_track_select_category_child);
            idsByTag.put("layout/item_track_select_category_parent_0", R.layout.item_track_select_category_parent);
            idsByTag.put("layout/item_track_select_platform_type_0", R.layout.item_track_select_platform_type);
            idsByTag.put("layout/page_track_edit_memo_0", R.layout.page_track_edit_memo);
            idsByTag.put("layout/page_track_result_0", R.layout.page_track_result);
            idsByTag.put("layout/page_track_result_item_0", R.layout.page_track_result_item);
            idsByTag.put("layout/page_track_result_loading_item_0", R.layout.page_track_result_loading_item);
            idsByTag.put("layout/page_track_result_normal_item_0", R.layout.page_track_result_normal_item);
            idsByTag.put("layout/page_track_select_category_0", R.layout.page_track_select_category);
            idsByTag.put("layout/view_common_edit_memo_0", R.layout.view_common_edit_memo);
            // This is the last of 46 entries. The requested capacity of 67 is above that count, so
            // with HashMap's default load factor of 0.75 all 46 entries fit without a resize.
            idsByTag.put("layout/view_track_result_deals_promotion_prompt_0", R.layout.view_track_result_deals_promotion_prompt);
        }
    }


    /**
     * Handles constants 1 through 50, which is the range (id - 1) / 50 == 0 in getDataBinder(). Each case
     * requires the tag to equal one exact string. A tag that is not a String, or a string that
     * does not match, throws IllegalArgumentException naming the layout. A valid tag for a
     * different layout also throws in this way.
     */
    private final ViewDataBinding bindFirstBatch(DataBindingComponent bindingComponent,
            final View view, final int localizedLayoutId, final Object tag) {
        // Each case calls equals() on the string literal, not on the tag, so a tag of any type can
        // be passed without a ClassCastException or NullPointerException; a non-String tag simply
        // fails the comparison.
        switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYTRACKINPUT: {
            // Example: a view tagged "layout/activity_track_input_0" gets a new
            // ActivityTrackInputBinding. A view tagged "layout/dialog_rate_us_0" that reaches this
            // case is rejected below, even though that string is valid for a different layout.
            if ("layout/activity_track_input_0".equals(tag)) {
                return new ActivityTrackInputBinding(bindingComponent, view);
            }
            // String concatenation applies String.valueOf to the tag, so a non-String tag appears
            // in the message through its toString().
            throw new IllegalArgumentException("The tag for activity_track_input is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTINPUTSCAN: {
            if ("layout/content_input_scan_0".equals(tag)) {
                return new ContentInputScanBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for content_input_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEUS: {
            if ("layout/dialog_rate_us_0".equals(tag)) {
                return new DialogRateUsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPTCHADIALOG: {
            if ("layout/fragment_captcha_dialog_0".equals(tag)) {
                return new FragmentCaptchaDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_captcha_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONMEMO: {
            if ("layout/item_common_memo_0".equals(tag)) {
                return new ItemCommonMemoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_common_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONMEMOWRAP: {
            if ("layout/item_common_memo_wrap_0".equals(tag)) {
                return new ItemCommonMemoWrapBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_common_memo_wrap is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSELECTVIEW: {
            if ("layout/item_common_select_view_0".equals(tag)) {
                return new ItemCommonSelectViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_common_select_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONTRACKNO: {
            if ("layout/item_common_track_no_0".equals(tag)) {
                return new ItemCommonTrackNoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_common_track_no is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONTRACKNOLOADING: {
            if ("layout/item_common_track_no_loading_0".equals(tag)) {
                return new ItemCommonTrackNoLoadingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_common_track_no_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKADDITIONALINFODIALOG: {
            if ("layout/item_track_additional_info_dialog_0".equals(tag)) {
                return new ItemTrackAdditionalInfoDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_additional_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKADVANCEDFILTERBTN: {
            if ("layout/item_track_advanced_filter_btn_0".equals(tag)) {
                return new ItemTrackAdvancedFilterBtnBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_advanced_filter_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKADVANCEDFILTERCATEGORY: {
            if ("layout/item_track_advanced_filter_category_0".equals(tag)) {
                return new ItemTrackAdvancedFilterCategoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_advanced_filter_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKCARRIERSELECTAUTO: {
            if ("layout/item_track_carrier_select_auto_0".equals(tag)) {
                return new ItemTrackCarrierSelectAutoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_carrier_select_auto is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKCARRIERSELECTCARRIER: {
            if ("layout/item_track_carrier_select_carrier_0".equals(tag)) {
                return new ItemTrackCarrierSelectCarrierBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_carrier_select_carrier is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKCARRIERSELECTEXPRESS: {
            if ("layout/item_track_carrier_select_express_0".equals(tag)) {
                return new ItemTrackCarrierSelectExpressBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_carrier_select_express is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKCARRIERSELECTNOCOMMON: {
            if ("layout/item_track_carrier_select_no_common_0".equals(tag)) {
                return new ItemTrackCarrierSelectNoCommonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_carrier_select_no_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKCARRIERSELECTTITLE: {
            if ("layout/item_track_carrier_select_title_0".equals(tag)) {
                return new ItemTrackCarrierSelectTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_carrier_select_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKCARRIERSELECTUNKNOWN: {
            if ("layout/item_track_carrier_select_unknown_0".equals(tag)) {
                return new ItemTrackCarrierSelectUnknownBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_carrier_select_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKEDIT: {
            if ("layout/item_track_edit_0".equals(tag)) {
                return new ItemTrackEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKEDITMEMOCATEGORY: {
            if ("layout/item_track_edit_memo_category_0".equals(tag)) {
                return new ItemTrackEditMemoCategoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_edit_memo_category is invalid. Received: " + tag);
        }
        // Constant 26 follows 20 directly in this switch. Values 21 through 25 have no case, but
        // layoutIds never produces them, so getDataBinder() never passes them here.
        case  LAYOUT_ITEMTRACKPACKAGESTATUSDIALOG: {
            if ("layout/item_track_package_status_dialog_0".equals(tag)) {
                return new ItemTrackPackageStatusDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_package_status_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTBANNERENTRANCE: {
            if ("layout/item_track_result_banner_entrance_0".equals(tag)) {
                return new ItemTrackResultBannerEntranceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_banner_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTBING: {
            if ("layout/item_track_result_bing_0".equals(tag)) {
                return new ItemTrackResultBingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_bing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTCOMMONMEMOWRAP: {
            if ("layout/item_track_result_common_memo_wrap_0".equals(tag)) {
                return new ItemTrackResultCommonMemoWrapBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_common_memo_wrap is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTERRORCONTENT: {
            if ("layout/item_track_result_error_content_0".equals(tag)) {
                return new ItemTrackResultErrorContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_error_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTERRORTITLE: {
            if ("layout/item_track_result_error_title_0".equals(tag)) {
                return new ItemTrackResultErrorTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_error_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTEVENT: {
            if ("layout/item_track_result_event_0".equals(tag)) {
                return new ItemTrackResultEventBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTEXTRAMARGIN: {
            if ("layout/item_track_result_extra_margin_0".equals(tag)) {
                return new ItemTrackResultExtraMarginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_extra_margin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTINFOSTATEREFRESH: {
            if ("layout/item_track_result_info_state_refresh_0".equals(tag)) {
                return new ItemTrackResultInfoStateRefreshBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_info_state_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTINITIALCARRIERTAG: {
            if ("layout/item_track_result_initial_carrier_tag_0".equals(tag)) {
                return new ItemTrackResultInitialCarrierTagBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_initial_carrier_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTINITIALCARRIERTAGGROUP: {
            if ("layout/item_track_result_initial_carrier_tag_group_0".equals(tag)) {
                return new ItemTrackResultInitialCarrierTagGroupBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_initial_carrier_tag_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTLOCATIONS: {
            if ("layout/item_track_result_locations_0".equals(tag)) {
                return new ItemTrackResultLocationsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTPACKAGESTATETIPS: {
            if ("layout/item_track_result_package_state_tips_0".equals(tag)) {
                return new ItemTrackResultPackageStateTipsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_package_state_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTSELECTCARRIER: {
            if ("layout/item_track_result_select_carrier_0".equals(tag)) {
                return new ItemTrackResultSelectCarrierBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_select_carrier is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKRESULTTITLE: {
            if ("layout/item_track_result_title_0".equals(tag)) {
                return new ItemTrackResultTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_result_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKSELECTCATEGORYCHILD: {
            if ("layout/item_track_select_category_child_0".equals(tag)) {
                return new ItemTrackSelectCategoryChildBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_select_category_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKSELECTCATEGORYPARENT: {
            if ("layout/item_track_select_category_parent_0".equals(tag)) {
                return new ItemTrackSelectCategoryParentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_select_category_parent is invalid. Received: " + tag);
        }
        // Constant 50 is the last case this method can be given; a layout numbered 51 or more must
        // have its case in bindSecondBatch.
        case  LAYOUT_ITEMTRACKSELECTPLATFORMTYPE: {
            if ("layout/item_track_select_platform_type_0".equals(tag)) {
                return new ItemTrackSelectPlatformTypeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_track_select_platform_type is invalid. Received: " + tag);
        }
        }
        // Reached only when localizedLayoutId matches no case, for example 21. getDataBinder()
        // passes only 1 through 50 here, and each value in that range that layoutIds can produce
        // has a case. Every case returns or throws, so no case falls through to this line.
        return null;
    }

    /**
     * Handles constants 51 through 63, which is the range (id - 1) / 50 == 1 in getDataBinder(). The tag rules
     * are the same as in bindFirstBatch.
     */
    private final ViewDataBinding bindSecondBatch(DataBindingComponent bindingComponent,
            final View view, final int localizedLayoutId, final Object tag) {
        // Cases are matched by value, so their order here does not matter. Values 52, 58, 59, 61
        // and 62 have neither a case nor a layoutIds entry.
        switch(localizedLayoutId) {
        // Constant 51 is the boundary case: it reaches this method because (51 - 1) / 50 = 1, not
        // 0.
        case  LAYOUT_PAGETRACKEDITMEMO: {
            if ("layout/page_track_edit_memo_0".equals(tag)) {
                return new PageTrackEditMemoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for page_track_edit_memo is invalid. Received: " + tag);
        }
        // page_track_result holds 53, the next value after the unused 52. Its tag check and
        // exception follow the same pattern as every other case.
        case  LAYOUT_PAGETRACKRESULT: {
            if ("layout/page_track_result_0".equals(tag)) {
                return new PageTrackResultBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for page_track_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGETRACKRESULTITEM: {
            if ("layout/page_track_result_item_0".equals(tag)) {
                return new PageTrackResultItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for page_track_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGETRACKRESULTLOADINGITEM: {
            if ("layout/page_track_result_loading_item_0".equals(tag)) {
                return new PageTrackResultLoadingItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for page_track_result_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGETRACKRESULTNORMALITEM: {
            if ("layout/page_track_result_normal_item_0".equals(tag)) {
                return new PageTrackResultNormalItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for page_track_result_normal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGETRACKSELECTCATEGORY: {
            if ("layout/page_track_select_category_0".equals(tag)) {
                return new PageTrackSelectCategoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for page_track_select_category is invalid. Received: " + tag);
        }
        // view_common_edit_memo holds 60, after the unused 58 and 59. A view carrying another
        // layout's valid tag still throws here.
        case  LAYOUT_VIEWCOMMONEDITMEMO: {
            if ("layout/view_common_edit_memo_0".equals(tag)) {
                return new ViewCommonEditMemoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_common_edit_memo is invalid. Received: " + tag);
        }
        // 63, the highest constant, is the last case. A new layout numbered above it would still
        // reach this method as long as its number is at most 100.
        case  LAYOUT_VIEWTRACKRESULTDEALSPROMOTIONPROMPT: {
            if ("layout/view_track_result_deals_promotion_prompt_0".equals(tag)) {
                return new ViewTrackResultDealsPromotionPromptBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_track_result_deals_promotion_prompt is invalid. Received: " + tag);
        }
        }
        // Reached only for values from 51 to 100 that have no case here. getDataBinder() returns
        // this null to its caller unchanged.
        return null;
    }
}
