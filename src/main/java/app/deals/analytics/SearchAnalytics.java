package app.deals.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import lib.core.foundation.log.Logger;
import lib.app.ui.deal.support.service.DealsServices;

public class SearchAnalytics {

    /**
     * Holds the last term given to logSearch for the process. It is attached only to events whose
     * resultType is a search result type.
     */
    private static String searchTerm;

    public static void logSelectContent(String resultType, String category, String itemId) {
        Logger.logEvent("select_content", buildEventBundle(resultType, category, itemId));
    }

    static void logViewItem(String resultType, String category, String itemId) {
        Logger.logEvent("view_item", buildEventBundle(resultType, category, itemId));
    }

    /**
     * Null or empty term, category and id are left out. index and location are always written.
     */
    private static Bundle buildEventBundle(String resultType, String category, String itemId) {
        String term = null;
        // resultType is "<localTime>|<link id>": the link id tells a search result
        if (SearchResultKeys.searchResultTypes.contains(resultType.substring(resultType.lastIndexOf('|') + 1))) {
            term = searchTerm;
        }
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(term)) {
            // The search string used in a search.
            bundle.putString("search_term", term);
        }
        if (!TextUtils.isEmpty(category)) {
            // Specifies the category the item belongs to.
            bundle.putString("item_category", category);
        }
        if (!TextUtils.isEmpty(itemId)) {
            // The ID of the item.
            bundle.putString("item_id", itemId);
        }
        // result type
        bundle.putString("index", resultType);
        // Location is read from the client config on every event.
        bundle.putString("location", DealsServices.getInstance().getLocation());
        return bundle;
    }

    public static void logSearch(String term) {
        // Overwrites any earlier term, so later events carry only the most recent search.
        SearchAnalytics.searchTerm = term;
        Bundle bundle = new Bundle();
        // The search string used in a search.
        bundle.putString("search_term", term);
        Logger.logEvent("search", bundle);
    }
}
