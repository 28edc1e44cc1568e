/*
 * Puts the tracking search category module into the module framework. The descriptor ties together
 * the module's view model class, the builder that makes its views and the handler that turns its
 * navigation requests into screen changes. Each call returns a new builder or handler, and the
 * handler receives the activity, the fragment and the shared request queue to read.
 */
package belmevo.app.ui.track.module.category;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;

import belmevo.app.uikit.framework.module.ModuleFactory;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.descriptor.ModuleDescriptor;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class TrackSearchCategoryModuleDescriptor implements ModuleDescriptor {
    @Override
    public Class<? extends ModuleViewModel> getViewModelClass() {
        return TrackSearchCategoryModuleViewModel.class;
    }

    @Override
    public ModuleFactory getModuleFactory() {
        return new TrackSearchCategoryModuleBuilder();
    }

    @Override
    public NavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> requestQueue) {
        // The handler reads navigation requests from the queue passed in, so it must use the same
        // queue the module's view model writes to.
        return new TrackSearchCategoryNavigationHandler(activity, fragment, requestQueue);
    }

    @Override
    public int getOrder() {
        // The order value is 0.
        return 0;
    }
}
