/*
 * Publishes the search history as module data only while the search query is empty. The Pair
 * stores this view model beside the history so the chip view can post navigation events through
 * it.
 */
package belmevo.app.ui.track.module.category;

import android.text.TextUtils;

import java.util.List;

import modules.app.main.core.services.ServiceLocator;
import main.app.feature.track.repository.SearchHistoryRepository;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchQueryListener;
import belmevo.app.uikit.framework.module.ModuleViewModel;

public class TrackSearchCategoryModuleViewModel extends ModuleViewModel<Pair<TrackSearchCategoryModuleViewModel, List<String>>> implements SearchQueryListener {
    private final SearchHistoryRepository historyRepository = ServiceLocator.getInstance().getHistoryRepository();

    @Override
    public void onSearchQueryChanged(String search) {
        // A null query counts as empty here, so it also shows the history.
        if (TextUtils.isEmpty(search)) {
            List<String> history = historyRepository.getHistory();
            if (history.size() != 0) {
                moduleData.set(Pair.create(this, history));
                return;
            }
        }
        // Reached for any non-empty query and for an empty history; null clears the module.
        moduleData.set(null);
    }
}
