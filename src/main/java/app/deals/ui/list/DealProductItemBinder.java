/*
 * Binds a DealProduct and its ProductItem wrapper into a data-binding product cell and gives a
 * grid layout its span count. onBindItem sets the featured and new-arrival flags from the wrapper
 * id and fills the image, names and formatted prices. It then sets a click listener that opens the
 * deal link dialog through action 10002 and logs the selection. Finally it flushes the binding and
 * records a view event. Diffing matches cells by product id, and it keeps the content only when
 * both pairs hold the very same product object.
 */
package app.deals.ui.list;

import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.core.data.model.deal.entity.DealProduct;
import app.databinding.DealResources;
import app.core.feature.deals.databinding.AbstractDealProductBinding;
import app.core.feature.deals.ui.format.ProductFormatter;
import app.deals.analytics.ItemViewTracker;
import app.deals.analytics.SearchAnalytics;
import app.deals.analytics.SearchResultKeys;
import app.core.widget.recycler.DataBindingItemBinder;
import app.core.widget.recycler.DataBindingViewHolder;
import app.core.widget.recycler.adapter.diff.ItemDiffCallback;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class DealProductItemBinder extends DataBindingItemBinder<Pair<DealProduct, DealProductItemBinder.ProductItem>, AbstractDealProductBinding> implements YQGridLayoutManager.SpanCountProvider, ItemDiffCallback<Pair<DealProduct, DealProductItemBinder.ProductItem>> {
    @Override
    public int getSpanCount() {
        return DimensionUtils.getInteger(DealResources.deal_product_size);
    }


    @Override
    public boolean areItemsTheSame(Pair<DealProduct, ProductItem> oldItem, Pair<DealProduct, ProductItem> newItem) {
        // If either product is null, the cells never match. Two null product ids count as equal
        // under TextUtils.equals.
        return (oldItem.first != null) && (newItem.first != null) &&  TextUtils.equals(oldItem.first.getProductId(), newItem.first.getProductId());
    }

    @Override
    public boolean areContentsTheSame(Pair<DealProduct, ProductItem> oldItem, Pair<DealProduct, ProductItem> newItem) {
        // Only the same product object counts as unchanged; a new one may carry another price or
        // name.
        return oldItem.first == newItem.first;
    }



    @Override
    protected void onBindItem(DataBindingViewHolder crvh, Pair<DealProduct, ProductItem> item, AbstractDealProductBinding binding) {
        final DealProduct p = item.first;
        final ProductItem wrapper = item.second;
        // The listener is fetched once at bind time, so it captures this reference rather than
        // reading the view model again on click.
        final NavigationEvent navigation = wrapper.getViewModel().navigationEvent;
        final String id = wrapper.getId();
        // Both flags use exact string matches on the wrapper id. At most one can be true, and any
        // other id leaves both false.
        binding.setFeatured(TextUtils.equals(id,"Homepage&feature"));
        binding.setNewArrival(TextUtils.equals(id,"Homepage&new"));

        binding.setImageUrl(p.getProductImageUrl());
        binding.setBadgeText(ProductFormatter.formatBadge(p));
        binding.setMessageName(p.getMessageName());
        binding.setProductName(p.getProductName());
        binding.setPriceText(ProductFormatter.formatPrice(p));
        binding.setOriginalPriceText(ProductFormatter.formatOriginalPrice(p));
        binding.setDiscountText(ProductFormatter.formatDiscount(p));

        binding.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String productId = p.getProductId();
                // A product with a null or empty id does nothing on click, and nothing is logged.
                if (TextUtils.isEmpty(productId)) {
                    return;
                }
                // The handler casts these values to String id, Integer type and String lt. Type 3
                // marks a product, and no code key is put, so the dialog's code extra ends up
                // null.
                Map<String, Object> map = new HashMap<>();
                map.put("id", productId);
                map.put("type", 3);
                map.put("lt", p.getLocalTime());
                navigation.navigate(10002, map);
                SearchAnalytics.logSelectContent(String.format("%s|%s", p.getLocalTime(), id), wrapper.getLanguage(), String.format("t=3&id=%s&mid=%s", productId, p.getMessageId()));
            }
        });
        // Applies the variables set above at once instead of on the next frame, so the cell shows
        // this product as soon as it is bound.
        binding.executePendingBindings();
        // Unlike the click path, this records the view even when the product id is empty.
        ItemViewTracker.recordViewItem(String.format("%s|%s", p.getLocalTime(), id), wrapper.getLanguage(), String.format("t=3&id=%s&mid=%s", p.getProductId(), p.getMessageId()));
    }



    /**
     * The id chooses the featured and new flags and forms part of the analytics id, and
     * getLanguage is the second argument of both analytics calls.
     */
    public interface  ProductItem{
            MVVMViewModel getViewModel();
            @SearchResultKeys String getId();
            String getLanguage();
    }
}
