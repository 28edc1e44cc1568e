/*
 * Wires the hot-keyword module together: the view model class to create, the factory that turns
 * its data into rows, and the navigation handler that acts on its keyword clicks.
 */
package belmevo.app.ui.deal.module.hot;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.framework.module.ModuleFactory;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.descriptor.ModuleDescriptor;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class DealSearchHotModuleDescriptor implements ModuleDescriptor {
    @Override
    public Class<? extends ModuleViewModel> getViewModelClass() {
        return DealSearchHotModuleViewModel.class;
    }

    @Override
    public ModuleFactory getModuleFactory() {
        return new DealSearchHotItemProvider();
    }

    @Override
    public NavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> requestQueue) {
        return new DealSearchHotNavigationHandler(activity, fragment, requestQueue);
    }

    @Override
    public int getOrder() {
        // Returns -1, below the 1 returned by the prompt module's descriptor.
        return -1;
    }
}
