/*
 * Binds the keyword group row: a nested RecyclerView that lays keyword chips out in wrapping rows.
 * initBinding sets up the flexbox layout manager for the binding, and bind fills a fresh adapter
 * from the pair's keyword list each time the row is bound.
 */
package belmevo.app.ui.deal.module.hot;

import android.content.Context;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import app.core.feature.deal.R;
import app.core.feature.deal.databinding.ItemDealSearchInputHotSearchGroupBinding;
import app.core.uikit.binder.BinderPool;
import app.core.uikit.binder.ViewBinder;
import shared.app.uikit.binder.adapter.BindingAdapter;
import shared.app.uikit.binder.adapter.BindingItem;
import app.core.uikit.widget.common.DefaultViewBinder;
import belmevo.app.fundamental.Tools.ListTransforms;
import belmevo.app.fundamental.Tools.tuple.Pair;

public class DealSearchHotViewBinder extends ViewBinder<Pair<DealSearchHotModuleViewModel, List<String>>, ItemDealSearchInputHotSearchGroupBinding> {
    @Override
    protected void bind(BinderPool pool, Pair<DealSearchHotModuleViewModel, List<String>> viewModel, ItemDealSearchInputHotSearchGroupBinding binding) {
        // A new adapter is created on every bind, replacing the previous one, so the nested list
        // always reflects the keyword list just passed in.
        BindingAdapter adapter = new BindingAdapter();
        adapter.register(R.layout.item_deal_search_input_hot_search, new DefaultViewBinder());
        binding.recyclerView.setAdapter(adapter);
        // Each keyword becomes one chip item through HotKeywordItemConverter, which keeps the pair
        // so the chip's click listener can reach the view model.
        List<BindingItem> itemList = ListTransforms.map(viewModel.second, new HotKeywordItemConverter(this, viewModel));
        adapter.setItems(itemList);
    }

    @Override
    protected void initBinding(ItemDealSearchInputHotSearchGroupBinding binding) {
        Context context = binding.getRoot().getContext();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // Wrap with row direction places keywords along a line and starts a new line when one is
        // full; FLEX_START aligns items to the start of each line's cross axis.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        binding.recyclerView.setLayoutManager(flexboxLayoutManager);
    }
}
