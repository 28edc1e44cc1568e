/*
 * Search history kept by SearchHistoryStore under the name "search_history". AppContext.init must
 * run before construction, and getHistory returns getAll unchanged.
 */
package main.app.feature.track.repository;

import java.util.List;

import core.app.ui.storage.SearchHistoryStore;
import lib.core.foundation.context.AppContext;

/**
 * 单号搜索历史, 最近的在前, 最多10条
 */
public class SearchHistoryRepository extends SearchHistoryStore {
    public SearchHistoryRepository() {
        super(AppContext.get(), "search_history");
    }

    public List<String> getHistory() {
        return getAll();
    }
}
