/*
 * Builds the deals search page on the shared search screen by handing it the deals modules to show
 * and the page that opens for a submitted search.
 */
package belmevo.app.ui.deal.page.searchinput;

import java.util.Arrays;
import java.util.List;

import belmevo.app.ui.deal.module.data.DealSearchDataModuleDescriptor;
import belmevo.app.ui.deal.module.history.DealSearchHistoryModuleDescriptor;
import belmevo.app.ui.deal.module.hot.DealSearchHotModuleDescriptor;
import belmevo.app.ui.deal.module.promt.DealSearchPromptModuleDescriptor;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;
import belmevo.app.uikit.framework.module.descriptor.ModuleDescriptor;

/**
 * The deals search page: hot keywords, history, prompts and the result preview.
 */
public class DealSearchInputActivity extends YQSearchActivity {
    @Override
    protected List<ModuleDescriptor> getModules() {
        // The list holds hot keywords, history, prompts and data, in that order.
        return Arrays.asList(new DealSearchHotModuleDescriptor(), new DealSearchHistoryModuleDescriptor(),
                new DealSearchPromptModuleDescriptor(), new DealSearchDataModuleDescriptor());
    }

    @Override
    protected Class<?> getResultPage() {
        // The shared search screen opens this class with the entered word once a search is
        // submitted.
        return DealSearchResultActivity.class;
    }
}
