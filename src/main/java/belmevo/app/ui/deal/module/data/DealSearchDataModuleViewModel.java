/*
 * Runs a deal search for a keyword and publishes the outcome as a list that
 * DealSearchDataModuleItems turns into rows. Each search cancels the earlier requests and
 * publishes a loading entry. It then starts a link search and a product search side by side, each
 * tagged through its ResultCallback: 2 for links, 3 for products. Results collect in a shared map
 * and are published together once both have arrived. A failure replaces the list with a single
 * error entry, and an empty keyword publishes an empty list and starts nothing.
 */
package belmevo.app.ui.deal.module.data;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import core.app.data.paging.LoadState;
import core.app.data.paging.request.DataCallback;
import core.app.data.paging.request.DataRequest;
import core.app.locale.strings.CommonStrings;
import app.track.model.item.LogisticsItem;
import app.track.model.item.ProductItem;
import app.deals.DealsSearchLoader;
import app.deals.analytics.SearchAnalytics;
import app.deals.ui.list.DealLinkItemBinder;

import belmevo.app.backend.common.ErrorCodeException;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchQueryListener;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class DealSearchDataModuleViewModel extends ModuleViewModel<List<?>> implements SearchQueryListener, DealLinkItemBinder.LinkItem {
    /**
     * The last searched word: title rows read it for their "view all" navigation, and refresh
     * reuses it.
     */
    private String keyword;

    /**
     * Results keyed by type tag and filled by ResultCallback.onSuccess. When the map reaches two
     * entries, both searches have answered.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, List<?>> resultsByType = new HashMap<>();

    /**
     * Requests from earlier searches; each new search cancels all of them, and a non-empty one
     * then starts its own.
     */
    private Set<DataRequest> pendingRequests = new HashSet<>();

    @Override
    public void search(final String word) {
        // Logged on every call, including empty words and retries through refresh.
        SearchAnalytics.logSearch(word);
        this.keyword = word;
        // cancel pending requests
        for (DataRequest req : pendingRequests) {
            req.cancel();
        }
        if (TextUtils.isEmpty(word)) {
            // For an empty word the list is emptied and no request starts, so no rows are shown.
            moduleData.set(new ArrayList<>());
        } else {
            // results of an earlier search must not count toward this one
            resultsByType.clear();

            List<Pair<DealSearchDataModuleViewModel, LoadState>> loading = new ArrayList<>();
            loading.add(Pair.of(this, LoadState.LOADING));
            // The loading entry pairs this view model with a load state. It stays on screen until
            // results or an error replace the list.
            moduleData.set(loading);

            DealsSearchLoader<LogisticsItem> linkLoader = new DealsSearchLoader<LogisticsItem>
                    ("V1_LINKSEARCH", word, 3) {
            };
            // Only the first page is requested. Tag 2 tells the callback which slot of
            // resultsByType to fill.
            DataRequest linkRequest = linkLoader.loadPage(1, new ResultCallback<>(2));
            pendingRequests.add(linkRequest);

            DealsSearchLoader<ProductItem> productLoader = new DealsSearchLoader<ProductItem>
                    ("V1_PROSEARCH", word, 3) {
            };
            // Tag 3 stores the products in their own slot.
            DataRequest proRequest = productLoader.loadPage(1, new ResultCallback<>(3));
            pendingRequests.add(proRequest);
        }
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * A full new search, so analytics log it again and both requests restart.
     */
    public void refresh() {
        search(keyword);
    }

    @Override
    public String getLinkId() {
        // A fixed id that identifies this screen for link rows.
        return "SearchResult_Index";
    }

    @Override
    public MVVMViewModel getViewModel() {
        return this;
    }

    class ResultCallback<T> implements DataCallback<T> {
        /**
         * The tag under which this request's results are stored and published: 2 for links, 3 for
         * products.
         */
        final int type;

        ResultCallback(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(List<T> result, boolean hasMore) {
            // hasMore is not used, so only the first page is shown. A second put for the same tag
            // overwrites the first, so the size counts distinct tags.
            resultsByType.put(type, result);
            Integer linkType = 2;
            Integer productType = 3;
            // publish only once both the link and the product results are in
            if (resultsByType.size() == Arrays.asList(linkType, productType).size()) {
                // Links always come before products, whatever order the answers arrive in.
                List entries = new ArrayList<>();
                entries.add(Pair.of(linkType, resultsByType.get(linkType)));
                entries.add(Pair.of(productType, resultsByType.get(productType)));
                moduleData.set(entries);
            }
        }

        @Override
        public void onError(Exception exception) {
            // An ErrorCodeException keeps its own message; any other failure uses the generic
            // text.
            String error = exception instanceof ErrorCodeException ?
                    exception.getMessage() : CommonStrings.GENERIC_ERROR.getText();
            // A single entry with a null first element, so the row builder treats it as a load
            // state and shows a retry row when its state is 2.
            moduleData.set(Collections.singletonList(Pair.of(null, LoadState.error(new Exception(error)))));
        }
    }
}
