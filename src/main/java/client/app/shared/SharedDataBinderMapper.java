package client.app.shared;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.R;
import app.deals.databinding.ItemCommonExtraMarginBinding;
import app.deals.databinding.ItemDealSearchHotTitleBinding;
import app.deals.databinding.ItemDealSearchPromtTitleBinding;
import app.deals.databinding.ProgressItemBinding;
import lib.app.mvvm.databinding.ToolbarCommonDefaultBinding;
import lib.app.mvvm.databinding.WebActivityBinding;

/**
 * Maps the shared layouts that the deal pages use besides AppDataBinderMapper's.
 */
public class SharedDataBinderMapper extends DataBinderMapper {
  private static final SparseArray<String> tags = new SparseArray<>();

  static {
    tags.put(R.layout.item_deal_search_hot_title, "layout/item_deal_search_hot_title_0");
    tags.put(R.layout.item_deal_search_promt_title, "layout/item_deal_search_promt_title_0");
    tags.put(R.layout.item_common_extra_margin, "layout/item_common_extra_margin_0");
    tags.put(R.layout.progress_item, "layout/progress_item_0");
    tags.put(R.layout.toolbar_common_default, "layout/toolbar_common_default_0");
    tags.put(R.layout.activity_web, "layout/activity_web_0");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String tag = tags.get(layoutId);
    if (tag == null) return null;
    if (!tag.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.item_deal_search_hot_title) return new ItemDealSearchHotTitleBinding(component, view);
    if (layoutId == R.layout.item_deal_search_promt_title) return new ItemDealSearchPromtTitleBinding(component, view);
    if (layoutId == R.layout.item_common_extra_margin) return new ItemCommonExtraMarginBinding(component, view);
    if (layoutId == R.layout.toolbar_common_default) return new ToolbarCommonDefaultBinding(component, view);
    if (layoutId == R.layout.activity_web) return new WebActivityBinding(component, view);
    return new ProgressItemBinding(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int index = tags.indexOfValue(tag);
    return index < 0 ? 0 : tags.keyAt(index);
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
