/*
 * Binds a pair of a LogisticsItem and a LinkItem into a data-binding link row and tells a grid
 * layout how many spans the row takes. onBindItem fills the title, date, subtitle, price and icon
 * text from the LogisticsItem. It wires three click listeners that log analytics and post
 * navigation actions through the LinkItem's view model, and it records a view event. The diff
 * callbacks match rows by logistics id, but treat the content as unchanged only when both pairs
 * hold the very same item object. Actions 10002 and 10003 carry the payloads that
 * DealNavigationHandler casts.
 */
package app.deals.ui.list;

import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.track.model.item.LogisticsItem;
import app.core.feature.deals.DealIds;
import app.databinding.DealResources;
import app.deals.databinding.AbstractDealLinkBinding;
import app.core.feature.deals.ui.format.LinkFormatter;
import app.deals.analytics.ItemViewTracker;
import app.deals.analytics.SearchAnalytics;
import app.deals.analytics.SearchResultKeys;
import app.core.i18n.texts.CouponTexts;
import app.core.i18n.texts.MenuTexts;
import app.core.widget.recycler.DataBindingItemBinder;
import app.core.widget.recycler.DataBindingViewHolder;
import app.core.widget.recycler.adapter.diff.ItemDiffCallback;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.uikit.utils.PopupMenuUtils;
import belmevo.app.uikit.widget.popup.menu.OnMenuItemClickListener;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class DealLinkItemBinder extends DataBindingItemBinder<Pair<LogisticsItem, DealLinkItemBinder.LinkItem>, AbstractDealLinkBinding> implements YQGridLayoutManager.SpanCountProvider, ItemDiffCallback<Pair<LogisticsItem, DealLinkItemBinder.LinkItem>> {
    @Override
    public int getSpanCount() {
        // The value is read from the integer resource on every call and is not cached.
        return DimensionUtils.getInteger(DealResources.deals_link_size);
    }

    @Override
    public boolean areItemsTheSame(Pair<LogisticsItem, LinkItem> oldItem, Pair<LogisticsItem, LinkItem> newItem) {
        // If either side has a null item, the rows never match. Two non-null items match when
        // their logistics ids are equal, and TextUtils.equals also treats two null ids as equal.
        return oldItem.first!=null &&  newItem.first!=null && TextUtils.equals(oldItem.first.getLogisticsId(),newItem.first.getLogisticsId());
    }

    @Override
    public boolean areContentsTheSame(Pair<LogisticsItem, LinkItem> oldItem, Pair<LogisticsItem, LinkItem> newItem) {
        // Only the same item object counts as unchanged; a new one may carry other data.
        return oldItem.first == newItem.first;
    }




    @Override
    protected void onBindItem(DataBindingViewHolder crvh, Pair<LogisticsItem, LinkItem> item, AbstractDealLinkBinding binding) {
        // Neither half of the pair is null-checked, so binding a pair with a null item or wrapper
        // throws NullPointerException.
        LogisticsItem l = item.first;
        LinkItem linkItem = item.second;

        // These locals are captured by the anonymous listeners, which run long after this bind
        // returns, so they must be fixed values.
        final String id = linkItem.getLinkId();
        final String mid = l.getMessageId();

        // The MerDetail link hides the icon and clears the subtitle. All other ids show the icon
        // and the message image URL.
        if (!"MerDetail".equals(id)) {
            binding.setSubtitle(l.getMessageImageUrl());
            binding.iconView.setVisibility(View.VISIBLE);
        } else {
            binding.setSubtitle(null);
            binding.iconView.setVisibility(View.GONE);
        }
        binding.setPrimaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content id joins local time and link id with a bar, e.g. local time T and id
                // L give "T|L". The t=1 parameter marks the primary click, which carries the
                // message id.
                SearchAnalytics.logSelectContent(String.format("%s|%s", l.getLocalTime(), id), null, "t=1&id=" + mid);
                // Action 10001 sends only the message id string as its payload.
                linkItem.getViewModel().navigationEvent.navigate(10001,mid);
            }
        });
        binding.setTitleSpan(LinkFormatter.formatTitle(l));
        binding.setDateText(LinkFormatter.formatDate(l));

        binding.setTertiaryClickListener(new ShareClickListener(linkItem, l));
        binding.setPriceText(l.getCountry());
        // A null or empty country gives the without-code text; any other value gives the with-code
        // text.
        binding.setIconText(TextUtils.isEmpty(l.getCountry()) ? CouponTexts.withoutCode.getText() : CouponTexts.withCode.getText());

        binding.setSecondaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys and value types must match the casts in the 10002 handler: String id,
                // Integer type, String code and String lt. Here type is 2, while product cells
                // send 3.
                Map<String, Object> map = new HashMap<>();
                map.put("id", l.getLogisticsId());
                map.put("type", 2);
                map.put("code", l.getCountry());
                map.put("lt", l.getLocalTime());
                linkItem.getViewModel().navigationEvent.navigate(10002, map);
                SearchAnalytics.logSelectContent(String.format("%s|%s", l.getLocalTime(), id), null, String.format("t=2&id=%s&mid=%s", l.getLogisticsId(), l.getMessageId()));
            }
        });
        // This runs on every bind, so a row that is scrolled back and rebound is recorded again.
        // It uses the same id and parameters as the secondary click log.
        ItemViewTracker.recordViewItem(String.format("%s|%s", l.getLocalTime(), id), null, String.format("t=2&id=%s&mid=%s", l.getLogisticsId(), l.getMessageId()));
    }


    /**
     * This is an inner class, so each listener keeps a reference to the binder as well as to the
     * link item and logistics item captured at bind time.
     */
    class ShareClickListener implements View.OnClickListener{
        final LinkItem linkItem;
        final LogisticsItem logisticsItem;

        ShareClickListener(LinkItem linkItem, LogisticsItem logisticsItem) {
            this.linkItem = linkItem;
            this.logisticsItem = logisticsItem;
        }

        @Override
        public void onClick(View v) {
            // The popup is anchored to the clicked view and has exactly one entry, share.
            PopupMenuUtils.show(
                    v,
                    Collections.singletonList(
                            new PopupMenuUtils.MenuEntry(DealIds.menu_share,"", MenuTexts.share.getText())
                    ),
                    new ShareMenuCallback(this)
            );
        }

        class ShareMenuCallback implements OnMenuItemClickListener{

            final ShareClickListener shareClickListener;
            ShareMenuCallback(ShareClickListener shareClickListener) {
                this.shareClickListener = shareClickListener;
            }

            @Override
            public void onMenuItemClick(int id) {
                // The clicked id is ignored because the menu has only the share entry. The
                // formatted share text is sent as action 10003, and the handler casts that payload
                // to String.
                linkItem.getViewModel().navigationEvent.navigate(10003, LinkFormatter.formatShareText(shareClickListener.logisticsItem));
            }
        }

    }



    /**
     * Supplies the link id used for the MerDetail check and the analytics ids, and the view model
     * whose navigationEvent carries every click from the row.
     */
    public interface LinkItem{
        @SearchResultKeys String getLinkId();
        MVVMViewModel getViewModel();
    }
}
