/*
 * Chains three names so the page's onSearchQueryChanged ends in search, which does nothing unless
 * overridden; overriding an outer name without calling through skips the inner ones.
 */
package belmevo.app.uikit.activityandfragment.search.viewmodel;

/**
 * 搜索词变化; 搜索页调用 onSearchQueryChanged, 其余两个写法转到同一处
 */
public interface SearchQueryListener {
    default void onSearchQueryChanged(String text) {
        onQueryChanged(text);
    }

    default void onQueryChanged(String text) {
        search(text);
    }

    default void search(String text) {
    }
}
