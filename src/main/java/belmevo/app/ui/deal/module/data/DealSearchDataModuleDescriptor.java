/*
 * Describes the deal-search data module to the module framework: it names its view model class,
 * builds a new DealSearchDataModuleItems factory on each call, creates a DealSearchDataNavigator
 * for the hosting activity and fragment and the shared SingleUIEvent of navigation requests, and
 * reports order 2.
 */
package belmevo.app.ui.deal.module.data;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.framework.module.ModuleFactory;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.descriptor.ModuleDescriptor;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class DealSearchDataModuleDescriptor implements ModuleDescriptor {
    @Override
    public Class<? extends ModuleViewModel> getViewModelClass() {
        return DealSearchDataModuleViewModel.class;
    }

    @Override
    public ModuleFactory getModuleFactory() {
        return new DealSearchDataModuleItems();
    }

    @Override
    public NavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> requestQueue) {
        // A new navigator on each call; the activity, fragment and request stream are passed
        // through unchanged.
        return new DealSearchDataNavigator(activity, fragment, requestQueue);
    }

    @Override
    public int getOrder() {
        // Below the prompts; like them it shows only for a typed query.
        return 2;
    }
}
