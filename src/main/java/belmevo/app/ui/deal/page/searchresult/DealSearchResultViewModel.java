/*
 * Holds one deals search: the word, the tab to open, and one paged list each for links and
 * products. parseArguments records the word in the search history, gives each Page a search loader
 * for the word and asks both for their first page right away. Each Page keeps its items, the last
 * error, the count of pages loaded and the request in flight, and the loader's callbacks update
 * that state. The activity observes items and error and calls loadMore again as the user scrolls
 * or retries.
 */
package belmevo.app.ui.deal.page.searchresult;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import app.common.loader.DataLoader;
import app.core.data.model.deal.entity.DealProduct;
import app.deals.DealsSearchLoader;
import app.deals.ui.list.DealLinkItemBinder;
import app.deals.ui.list.DealProductItemBinder;
import app.track.model.item.LogisticsItem;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import lib.app.ui.deal.support.service.DealsServices;

/**
 * Result page of a deals search: the links and the products for the word, page by page.
 */
public class DealSearchResultViewModel extends MVVMViewModel implements DealLinkItemBinder.LinkItem, DealProductItemBinder.ProductItem {
    public String text;
    public int type;
    public final Page<LogisticsItem> links = new Page<>();
    public final Page<DealProduct> products = new Page<>();

    @Override
    public boolean parseArguments(Bundle bundle, Intent intent) {
        text = bundle.getString("text");
        // Without a "type" extra the type is 2, which keeps the links tab open.
        type = bundle.getInt("type", 2);
        if (text == null) {
            // Without a word the parsing fails early, so nothing is loaded and no history entry is
            // added.
            return false;
        }
        DealsServices.getInstance().getHistoryStore().add(text);
        links.loader = new DealsSearchLoader<LogisticsItem>("V1_LINKSEARCH", text) {
        };
        products.loader = new DealsSearchLoader<DealProduct>("V1_PROSEARCH", text) {
        };
        // Both lists start loading at once, whichever tab is shown.
        links.loadMore();
        products.loadMore();
        return super.parseArguments(bundle, intent);
    }

    @Override
    public String getLinkId() {
        return "SearchResult_List";
    }

    @Override
    public String getId() {
        return "SearchResult_List";
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public MVVMViewModel getViewModel() {
        return this;
    }

    /** One list: the items so far, whether more pages exist, the last error. */
    public static class Page<T> implements DataLoader.Callback<T> {
        public final ObservableField<List<T>> items = new ObservableField<>(new ArrayList<>());
        public final ObservableField<Exception> error = new ObservableField<>();
        DataLoader.Loader<T> loader;
        private int page;
        private boolean hasMore = true;
        private DataLoader.Cancelable request;

        public void loadMore() {
            // Only one request runs per list, and none is started once the loader has reported
            // that no more pages exist.
            if (request != null || !hasMore) return;
            // Clearing the error first removes the retry row while the request runs.
            error.set(null);
            request = loader.loadPage(page + 1, this);
        }

        @Override
        public void onSuccess(List<T> result, boolean more) {
            request = null;
            // The page number rises only on success, so a failed page is asked for again with the
            // same number.
            page++;
            hasMore = more;
            // A new list is built instead of changing the old one, because the field only tells
            // its observers about a value that is a different object. Null entries in a page are
            // dropped.
            List<T> all = new ArrayList<>(items.get());
            for (T item : result) if (item != null) all.add(item);
            items.set(all);
        }

        @Override
        public void onError(Exception e) {
            // The page count and hasMore stay as they were, so the next loadMore retries the
            // failed page.
            request = null;
            error.set(e);
        }
    }
}
