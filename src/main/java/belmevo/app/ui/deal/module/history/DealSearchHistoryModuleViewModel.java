/*
 * Shows the stored search history while the query is empty and hides it while the user types.
 * Clearing takes two steps. First the clear row opens a confirmation dialog with request code
 * 20002. Then onActivityResult clears the store only when that dialog returns OK with action type
 * 1.
 */
package belmevo.app.ui.deal.module.history;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lib.app.ui.deal.support.service.DealsServices;
import core.app.ui.storage.SearchHistoryStore;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchQueryListener;
import belmevo.app.uikit.framework.module.ModuleViewModel;

/**
 * 搜索历史
 */
public class DealSearchHistoryModuleViewModel extends ModuleViewModel<List<Pair<DealSearchHistoryModuleViewModel, String>>>
        implements SearchQueryListener {

    /**
     * The history store comes from the deals service singleton and is taken once, when the view
     * model is created.
     */
    private final SearchHistoryStore historyStore = DealsServices.getInstance().getHistoryStore();

    private void clearHistory() {
        historyStore.clear();
        moduleData.set(new ArrayList<Pair<DealSearchHistoryModuleViewModel, String>>());
    }

    @Override
    public void search(String query) {
        if (TextUtils.isEmpty(query)) {

            ArrayList<String> all = historyStore.getAll();
            List<Pair<DealSearchHistoryModuleViewModel, String>> list = new ArrayList<>();
            for (String k : all) {
                list.add(new Pair<>(this, k));
            }

            // Published as a new list with one pair per stored query, in the order the store
            // returns them.
            moduleData.set(new ArrayList<>(list));
        } else {
            moduleData.set(new ArrayList<Pair<DealSearchHistoryModuleViewModel, String>>());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 20002) {
            // Any action type other than 1, or a missing extra (read as -1), keeps the history.
            if (data.getIntExtra("ACTION_TYPE", -1) != 1) {
                return;
            }
            clearHistory();
        }
    }
}
