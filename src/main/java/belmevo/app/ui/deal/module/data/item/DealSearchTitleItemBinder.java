/*
 * Binds the heading row above each result group, showing the group title and its result count. A
 * tap asks to open the full results of that type for the current keyword through navigation code
 * 20001, which DealSearchDataNavigator handles.
 */
package belmevo.app.ui.deal.module.data.item;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import core.app.locale.strings.AppStrings;
import app.deals.databinding.AbstractDealSearchItemBinding;
import shared.app.uikit.binder.ItemBinder;
import shared.app.uikit.binder.BindingViewHolder;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.deal.module.data.DealSearchDataModuleViewModel;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

/**
 * 查询结果标题
 */
public class DealSearchTitleItemBinder extends ItemBinder<Pair<DealSearchDataModuleViewModel, Map>, AbstractDealSearchItemBinding> {

    @Override
    protected void bind(BindingViewHolder holder, final Pair<DealSearchDataModuleViewModel, Map> model,
                        final AbstractDealSearchItemBinding binding) {
        Map<String, Object> data = model.second;
        // "size" and "type" must be Integers present in the map built by
        // DealSearchDataModuleItems, because both are unboxed to int.
        int size = (int) data.get("size");
        final int type = (int) data.get("type");
        String title = (String) data.get("title");
        // The keyword is read at bind time. The click sends this captured value even if a later
        // search changes the keyword before the row is rebound.
        final String keyword = model.first.getKeyword();
        binding.setSecondaryText(title);
        binding.setPrimaryText(AppStrings.SEARCH_RESULTS.getText());
        binding.setTertiaryText(AppStrings.VIEW_ALL.getText() + ">>");
        binding.setCount(size);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> payload = new HashMap<>();
                payload.put("text", keyword);
                payload.put("type", type);
                model.first.navigation.post(new NavigationRequest(20001, payload));
            }
        });
    }
}
