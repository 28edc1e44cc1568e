/*
 * Describes the deal-search history module to the module framework: it names its view model class,
 * builds a new DealSearchHistoryItems factory on each call, creates a DealSearchHistoryNavigator
 * for the hosting activity and fragment and the shared SingleUIEvent of navigation requests, and
 * reports order 0.
 */
package belmevo.app.ui.deal.module.history;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.framework.module.ModuleFactory;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.descriptor.ModuleDescriptor;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class DealSearchHistoryModuleDescriptor implements ModuleDescriptor {
    @Override
    public Class<? extends ModuleViewModel> getViewModelClass() {
        return DealSearchHistoryModuleViewModel.class;
    }

    @Override
    public ModuleFactory getModuleFactory() {
        return new DealSearchHistoryItems();
    }

    @Override
    public NavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> requestQueue) {
        // A new navigator on each call; the activity, fragment and request stream are passed
        // through unchanged.
        return new DealSearchHistoryNavigator(activity, fragment, requestQueue);
    }

    @Override
    public int getOrder() {
        // Below the hot keywords; like them it shows only for an empty query.
        return 0;
    }
}
