package app.deals.analytics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ItemViewTracker {

    private static final HashMap<String, Set<String>> viewedItems = new HashMap<>();

    /**
     * A deal is logged once per resultType+category key for the life of the process. Repeat
     * views are dropped.
     */
    public static void recordViewItem(String resultType, String category, String dealId) {
        Set<String> dealSet = viewedItems.get(resultType + category);
        if (dealSet == null) {
            dealSet = new HashSet<>();
            viewedItems.put(resultType + category, dealSet);
        }
        if (dealSet.add(dealId)) {
            // dealId is passed as the third argument, which is written as item_id.
            SearchAnalytics.logViewItem(resultType, category, dealId);
        }
    }
}
