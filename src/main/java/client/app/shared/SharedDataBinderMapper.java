/*
 * Registers six layouts with the mapper, each by resource id, the same name as text, and a
 * constructor reference to its binding class. Everything is added in the constructor, so an
 * instance is ready as soon as it is built.
 */
package client.app.shared;

import app.databinding.R;
import app.deals.databinding.ItemCommonExtraMarginBinding;
import app.deals.databinding.ItemDealSearchHotTitleBinding;
import app.deals.databinding.ItemDealSearchPromtTitleBinding;
import app.deals.databinding.ProgressItemBinding;
import app.parcels.common.LayoutTableMapper;
import lib.app.mvvm.databinding.ToolbarCommonDefaultBinding;
import lib.app.mvvm.databinding.WebActivityBinding;

/**
 * Maps the shared layouts that the deal pages use besides AppDataBinderMapper's.
 */
public class SharedDataBinderMapper extends LayoutTableMapper {
  public SharedDataBinderMapper() {
    // The name text repeats the layout resource name exactly, spelling included, so renaming a
    // layout means changing both.
    add(R.layout.item_deal_search_hot_title, "item_deal_search_hot_title", ItemDealSearchHotTitleBinding::new);
    add(R.layout.item_deal_search_promt_title, "item_deal_search_promt_title", ItemDealSearchPromtTitleBinding::new);
    add(R.layout.item_common_extra_margin, "item_common_extra_margin", ItemCommonExtraMarginBinding::new);
    add(R.layout.progress_item, "progress_item", ProgressItemBinding::new);
    add(R.layout.toolbar_common_default, "toolbar_common_default", ToolbarCommonDefaultBinding::new);
    add(R.layout.activity_web, "activity_web", WebActivityBinding::new);
  }
}
