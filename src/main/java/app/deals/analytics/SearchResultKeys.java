/*
 * Lists the link ids that SearchAnalytics treats as search results when it attaches the last
 * search term.
 */
package app.deals.analytics;

import java.util.Arrays;
import java.util.List;

public @interface SearchResultKeys {

    List<String> searchResultTypes = Arrays.asList(
            "SearchResult_List", "SearchResult_List",
            "SearchResult_Index", "SearchResult_Index"
    );

}
