/*
 * Resolves data-binding classes for a fixed set of eighteen layouts and translates between their
 * root-view tags and layout ids. getDataBinder maps the incoming layout id to a local constant
 * through layoutIds, checks that the view's tag names the same layout, and constructs the matching
 * binding. getLayoutId performs the reverse step, from tag to layout id, through the nested
 * LayoutTagLookup map. Both tables and the switch must list the same layouts and tag strings; for
 * a layout not listed, each method returns null or 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.deals.databinding.DealLinkBindingImpl;
import app.deals.databinding.DealSearchItemBindingImpl;
import app.deals.databinding.ItemCommonMerchantBinding;
import app.deals.databinding.ItemCommonMerchantPictureBinding;
import app.deals.databinding.ItemCommonProductBinding;
import app.deals.databinding.ItemCommonTextBinding;
import app.deals.databinding.ItemCommonTitleBinding;
import app.deals.databinding.ItemDealSearchHistoryTitleBinding;
import app.deals.databinding.ItemDealSearchInputHistoryBinding;
import app.deals.databinding.ItemDealSearchInputHotSearchBinding;
import app.core.feature.deal.databinding.ItemDealSearchInputHotSearchGroupBinding;
import app.deals.databinding.ItemDealSearchPromptBinding;
import app.deals.databinding.ItemDealSearchResultFailedBinding;
import app.deals.databinding.ItemDealSearchResultProductBinding;
import app.deals.databinding.PageDealSearchResultBinding;
import app.deals.databinding.PageDealsGoToLinkBinding;
import lib.app.ui.deal.databinding.PageLitbWebBinding;
import app.deals.databinding.ViewCommonViewStubBinding;
import client.app.shared.SharedDataBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local constants run from 1 to 18 and must stay distinct and above zero, because getDataBinder
   * reads a missing layoutIds entry as 0 and treats any value not above 0 as a layout this mapper
   * does not handle.
   */
  private static final int LAYOUT_ITEMCOMMONLINK = 1;
  private static final int LAYOUT_ITEMCOMMONMERCHANT = 2;
  private static final int LAYOUT_ITEMCOMMONMERCHANTPICTURE = 3;
  private static final int LAYOUT_ITEMCOMMONPRODUCT = 4;
  private static final int LAYOUT_ITEMCOMMONTEXT = 5;
  private static final int LAYOUT_ITEMCOMMONTITLE = 6;
  private static final int LAYOUT_ITEMDEALSEARCHHISTORYTITLE = 7;
  private static final int LAYOUT_ITEMDEALSEARCHINPUTHISTORY = 8;
  private static final int LAYOUT_ITEMDEALSEARCHINPUTHOTSEARCH = 9;
  private static final int LAYOUT_ITEMDEALSEARCHINPUTHOTSEARCHGROUP = 10;
  private static final int LAYOUT_ITEMDEALSEARCHPROMPT = 11;
  private static final int LAYOUT_ITEMDEALSEARCHRESULTFAILED = 12;
  private static final int LAYOUT_ITEMDEALSEARCHRESULTPRODUCT = 13;
  private static final int LAYOUT_ITEMDEALSEARCHRESULTTITLE = 14;
  private static final int LAYOUT_PAGEDEALSEARCHRESULT = 15;
  private static final int LAYOUT_PAGEDEALSGOTOLINK = 16;
  private static final int LAYOUT_PAGELITBWEB = 17;
  private static final int LAYOUT_VIEWCOMMONVIEWSTUB = 18;

  /**
   * Keyed by the R.layout value passed to getDataBinder; the initial capacity matches the eighteen
   * entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
    // Example: getDataBinder called with R.layout.item_common_link finds 1 here and takes the
    // LAYOUT_ITEMCOMMONLINK case. It returns a DealLinkBindingImpl only if the view's tag is
    // "layout/item_common_link_0".
    layoutIds.put(R.layout.item_common_link, LAYOUT_ITEMCOMMONLINK);
    layoutIds.put(R.layout.item_common_merchant, LAYOUT_ITEMCOMMONMERCHANT);
    layoutIds.put(R.layout.item_common_merchant_picture, LAYOUT_ITEMCOMMONMERCHANTPICTURE);
    layoutIds.put(R.layout.item_common_product, LAYOUT_ITEMCOMMONPRODUCT);
    layoutIds.put(R.layout.item_common_text, LAYOUT_ITEMCOMMONTEXT);
    layoutIds.put(R.layout.item_common_title, LAYOUT_ITEMCOMMONTITLE);
    layoutIds.put(R.layout.item_deal_search_history_title, LAYOUT_ITEMDEALSEARCHHISTORYTITLE);
    layoutIds.put(R.layout.item_deal_search_input_history, LAYOUT_ITEMDEALSEARCHINPUTHISTORY);
    layoutIds.put(R.layout.item_deal_search_input_hot_search, LAYOUT_ITEMDEALSEARCHINPUTHOTSEARCH);
    layoutIds.put(R.layout.item_deal_search_input_hot_search_group, LAYOUT_ITEMDEALSEARCHINPUTHOTSEARCHGROUP);
    layoutIds.put(R.layout.item_deal_search_prompt, LAYOUT_ITEMDEALSEARCHPROMPT);
    layoutIds.put(R.layout.item_deal_search_result_failed, LAYOUT_ITEMDEALSEARCHRESULTFAILED);
    layoutIds.put(R.layout.item_deal_search_result_product, LAYOUT_ITEMDEALSEARCHRESULTPRODUCT);
    layoutIds.put(R.layout.item_deal_search_result_title, LAYOUT_ITEMDEALSEARCHRESULTTITLE);
    layoutIds.put(R.layout.page_deal_search_result, LAYOUT_PAGEDEALSEARCHRESULT);
    layoutIds.put(R.layout.page_deals_go_to_link, LAYOUT_PAGEDEALSGOTOLINK);
    layoutIds.put(R.layout.page_litb_web, LAYOUT_PAGELITBWEB);
    layoutIds.put(R.layout.view_common_view_stub, LAYOUT_VIEWCOMMONVIEWSTUB);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each dependency mapper added here covers layouts this one does not list.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);
    // A new list and new mapper instances are built on every call; nothing is cached between
    // calls.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new SharedDataBinderMapper());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an unknown layoutId skips the
    // switch and falls through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked only for layouts this mapper lists; a listed layout whose root view has
      // no tag is an error rather than a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        // This case builds DealLinkBindingImpl and the LAYOUT_ITEMDEALSEARCHRESULTTITLE case
        // builds DealSearchItemBindingImpl, so binding class names do not follow layout names
        // there; every other case builds the binding named after its layout.
        case LAYOUT_ITEMCOMMONLINK: {
          // Only the exact string matches; any other tag, including the same layout name with a
          // different suffix, throws IllegalArgumentException with the received tag in the
          // message.
          if ("layout/item_common_link_0".equals(tag)) {
            return new DealLinkBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_link is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOMMONMERCHANT: {
          if ("layout/item_common_merchant_0".equals(tag)) {
            return new ItemCommonMerchantBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_merchant is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOMMONMERCHANTPICTURE: {
          if ("layout/item_common_merchant_picture_0".equals(tag)) {
            return new ItemCommonMerchantPictureBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_merchant_picture is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOMMONPRODUCT: {
          if ("layout/item_common_product_0".equals(tag)) {
            return new ItemCommonProductBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_product is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOMMONTEXT: {
          if ("layout/item_common_text_0".equals(tag)) {
            return new ItemCommonTextBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_text is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOMMONTITLE: {
          if ("layout/item_common_title_0".equals(tag)) {
            return new ItemCommonTitleBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_title is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDEALSEARCHHISTORYTITLE: {
          if ("layout/item_deal_search_history_title_0".equals(tag)) {
            return new ItemDealSearchHistoryTitleBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deal_search_history_title is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDEALSEARCHINPUTHISTORY: {
          if ("layout/item_deal_search_input_history_0".equals(tag)) {
            return new ItemDealSearchInputHistoryBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deal_search_input_history is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDEALSEARCHINPUTHOTSEARCH: {
          if ("layout/item_deal_search_input_hot_search_0".equals(tag)) {
            return new ItemDealSearchInputHotSearchBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deal_search_input_hot_search is invalid. Received: " + tag);
        }
        // The binding built here is imported from app.core.feature.deal.databinding, and the
        // page_litb_web binding from lib.app.ui.deal.databinding, while every other binding in the
        // switch comes from app.deals.databinding.
        case LAYOUT_ITEMDEALSEARCHINPUTHOTSEARCHGROUP: {
          if ("layout/item_deal_search_input_hot_search_group_0".equals(tag)) {
            return new ItemDealSearchInputHotSearchGroupBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deal_search_input_hot_search_group is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDEALSEARCHPROMPT: {
          if ("layout/item_deal_search_prompt_0".equals(tag)) {
            return new ItemDealSearchPromptBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deal_search_prompt is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDEALSEARCHRESULTFAILED: {
          if ("layout/item_deal_search_result_failed_0".equals(tag)) {
            return new ItemDealSearchResultFailedBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deal_search_result_failed is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDEALSEARCHRESULTPRODUCT: {
          if ("layout/item_deal_search_result_product_0".equals(tag)) {
            return new ItemDealSearchResultProductBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deal_search_result_product is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDEALSEARCHRESULTTITLE: {
          if ("layout/item_deal_search_result_title_0".equals(tag)) {
            return new DealSearchItemBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deal_search_result_title is invalid. Received: " + tag);
        }
        case LAYOUT_PAGEDEALSEARCHRESULT: {
          if ("layout/page_deal_search_result_0".equals(tag)) {
            return new PageDealSearchResultBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_deal_search_result is invalid. Received: " + tag);
        }
        case LAYOUT_PAGEDEALSGOTOLINK: {
          if ("layout/page_deals_go_to_link_0".equals(tag)) {
            return new PageDealsGoToLinkBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_deals_go_to_link is invalid. Received: " + tag);
        }
        case LAYOUT_PAGELITBWEB: {
          if ("layout/page_litb_web_0".equals(tag)) {
            return new PageLitbWebBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_litb_web is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWCOMMONVIEWSTUB: {
          if ("layout/view_common_view_stub_0".equals(tag)) {
            return new ViewCommonViewStubBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_view_stub is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds; every listed layout either returns a
    // binding or throws inside the switch.
    return null;
  }

  /**
   * No names are supplied for binding variable ids; every localId yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a listed layout only the presence of the first view's tag is checked, not its value, and
    // the method then returns null whether or not the layout is listed.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag not in the map, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/page_deals_go_to_link_0" yields R.layout.page_deals_go_to_link. The keys
    // are the same strings getDataBinder compares tags against, so adding or renaming a layout
    // means changing the constants, layoutIds, the switch case and this map together.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal != null ? tmpVal : 0;
  }

  /**
   * The map sits in a nested class so that, under the language's class initialization rules, it is
   * filled when getLayoutId first reaches a non-null tag rather than when the outer class loads.
   */
  private static class LayoutTagLookup {
    /**
     * Capacity 18 matches the entries below; each key is a tag string and each value the layout it
     * names, the reverse of the check done in getDataBinder.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(18);

    static {
      tagToLayoutId.put("layout/item_common_link_0", R.layout.item_common_link);
      tagToLayoutId.put("layout/item_common_merchant_0", R.layout.item_common_merchant);
      tagToLayoutId.put("layout/item_common_merchant_picture_0", R.layout.item_common_merchant_picture);
      tagToLayoutId.put("layout/item_common_product_0", R.layout.item_common_product);
      tagToLayoutId.put("layout/item_common_text_0", R.layout.item_common_text);
      tagToLayoutId.put("layout/item_common_title_0", R.layout.item_common_title);
      tagToLayoutId.put("layout/item_deal_search_history_title_0", R.layout.item_deal_search_history_title);
      tagToLayoutId.put("layout/item_deal_search_input_history_0", R.layout.item_deal_search_input_history);
      tagToLayoutId.put("layout/item_deal_search_input_hot_search_0", R.layout.item_deal_search_input_hot_search);
      tagToLayoutId.put("layout/item_deal_search_input_hot_search_group_0", R.layout.item_deal_search_input_hot_search_group);
      tagToLayoutId.put("layout/item_deal_search_prompt_0", R.layout.item_deal_search_prompt);
      tagToLayoutId.put("layout/item_deal_search_result_failed_0", R.layout.item_deal_search_result_failed);
      tagToLayoutId.put("layout/item_deal_search_result_product_0", R.layout.item_deal_search_result_product);
      tagToLayoutId.put("layout/item_deal_search_result_title_0", R.layout.item_deal_search_result_title);
      tagToLayoutId.put("layout/page_deal_search_result_0", R.layout.page_deal_search_result);
      tagToLayoutId.put("layout/page_deals_go_to_link_0", R.layout.page_deals_go_to_link);
      tagToLayoutId.put("layout/page_litb_web_0", R.layout.page_litb_web);
      tagToLayoutId.put("layout/view_common_view_stub_0", R.layout.view_common_view_stub);
    }
  }
}
