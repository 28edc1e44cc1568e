/*
 * Binds one product search result into its row: the image, the names and three text lines, a click
 * that opens the product, and view tracking. The click sends navigation code 10002 with the id,
 * type 3 and the local time, then logs the selection. Each row takes one grid span.
 */
package belmevo.app.ui.deal.module.data.item;

import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.track.model.item.ProductItem;
import core.app.module.deal.databinding.AbstractDealSearchProductItemBinding;
import app.deals.analytics.ItemViewTracker;
import app.deals.analytics.SearchAnalytics;
import core.app.module.deal.shared.text.DealItemTexts;
import shared.app.uikit.binder.ItemBinder;
import shared.app.uikit.binder.BindingViewHolder;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.deal.module.data.DealSearchDataModuleViewModel;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

/**
 * 产品项
 */
public class DealSearchProductItemBinder extends ItemBinder<Pair<DealSearchDataModuleViewModel, ProductItem>, AbstractDealSearchProductItemBinding>
        implements YQGridLayoutManager.SpanSizeProvider {

    @Override
    protected void bind(BindingViewHolder holder, final Pair<DealSearchDataModuleViewModel, ProductItem> model, AbstractDealSearchProductItemBinding binding) {
        // The model pairs the view model, used for navigation, with the product being shown.
        final ProductItem product = model.second;
        binding.setImageUrl(product.getProductImageUrl());
        binding.setMessageName(product.getMessageName());
        binding.setProductName(product.getProductName());
        binding.setTertiaryText(DealItemTexts.tertiaryText(product));
        binding.setSecondaryText(DealItemTexts.secondaryText(product));
        binding.setPrimaryText(DealItemTexts.primaryText(product));
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String productId = product.getProductId();
                // Without a product id there is nothing to open, so the tap neither navigates nor
                // logs.
                if (TextUtils.isEmpty(productId)) {
                    return;
                }
                Map<String, Object> payload = new HashMap<>();
                payload.put("id", productId);
                // Type 3 matches the product tag used by the search view model.
                payload.put("type", 3);
                payload.put("lt", product.getLocalTime());
                model.first.navigation.navigateWith(10002, payload);
                // The item id joins the product's local time and the screen id with "|", so local
                // time T gives "T|SearchResult_Index". The parameters hold type 3, the product id
                // and the message id.
                SearchAnalytics.logSelectContent(String.format("%s|%s", product.getLocalTime(), "SearchResult_Index"), null,
                        String.format("t=3&id=%s&mid=%s", productId, product.getMessageId()));
            }
        });

        // Recorded on every bind, so a row that is recycled and scrolled back into view is
        // recorded again.
        ItemViewTracker.recordViewItem(String.format("%s|%s", product.getLocalTime(), "SearchResult_Index"), null,
                String.format("t=3&id=%s&mid=%s", product.getProductId(), product.getMessageId()));
    }

    @Override
    public int getSpanSize() {
        // One span per product; the total span count comes from the grid layout manager.
        return 1;
    }
}
