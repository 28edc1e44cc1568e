/*
 * Runs a tracking-model search for each non-empty query and publishes the normalized query
 * together with the results. Each new query cancels the previous TrackSearchDataQuery, so only the
 * newest query's callback updates moduleData. An empty query clears the data.
 */
package belmevo.app.ui.track.module.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.fundamental.Tools.ResultCallback;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchQueryListener;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class TrackSearchDataModuleViewModel extends ModuleViewModel<Pair<String, List<TrackSearchResult>>> implements SearchQueryListener {

    /**
     * The query in flight, or null when none; it is kept so the next change can cancel it.
     */
    private TrackSearchDataQuery searchTask;

    @Override
    public void onSearchQueryChanged(final String text) {
        if (searchTask != null) {
            searchTask.cancel();
            searchTask = null;
        }

        if (TextUtils.isEmpty(text)) {
            moduleData.set(null);
            return;
        }

        final String trackNo = TrackNOValidation.normalize(text);
        // A null result list marks the search as pending while keeping the normalized number
        // visible.
        Pair<String, List<TrackSearchResult>> tempData = Pair.create(trackNo, null);
        moduleData.set(tempData);

        searchTask = new TrackSearchDataQuery(new ResultCallback<List<Pair<TrackingDALModel, Map<String, String>>>>() {
            @Override
            public void onResult(List<Pair<TrackingDALModel, Map<String, String>>> data) {
                List<TrackSearchResult> results = new ArrayList<>();
                for (Pair<TrackingDALModel, Map<String, String>> pair : data) {
                    // Each result keeps this view model so its row can navigate through
                    // handleNavigation.
                    results.add(new TrackSearchResult(TrackSearchDataModuleViewModel.this, pair.first, pair.second));
                }
                moduleData.set(Pair.create(trackNo, results));
            }
        });
        // The raw text is what gets searched; the normalized trackNo is only shown with the
        // results.
        searchTask.search(text);
    }

    public void handleNavigation(NavigationRequest request) {
        navigationEvent.set(request);
    }
}
