/*
 * Wires the prompt module together: its view model class, the item provider that builds its rows,
 * and a navigation handler.
 */
package belmevo.app.ui.deal.module.promt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.deals.ui.navigation.DealNavigationHandler;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.framework.module.ModuleFactory;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.descriptor.ModuleDescriptor;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class DealSearchPromptModuleDescriptor implements ModuleDescriptor {
    @Override
    public Class<? extends ModuleViewModel> getViewModelClass() {
        return DealSearchPromptModuleViewModel.class;
    }

    @Override
    public ModuleFactory getModuleFactory() {
        return new DealSearchPromptItemProvider();
    }

    @Override
    public NavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> requestQueue) {
        // Uses the base DealNavigationHandler directly, unlike the hot module, so this module adds
        // no event handling of its own.
        return new DealNavigationHandler(activity, fragment, requestQueue);
    }

    @Override
    public int getOrder() {
        // Returns 1, above the hot module's -1.
        return 1;
    }

}
