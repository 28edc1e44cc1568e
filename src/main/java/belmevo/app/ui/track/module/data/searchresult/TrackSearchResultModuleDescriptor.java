/*
 * Puts the result part of the tracking data search into the module framework. It shares its view
 * model class and navigation handler with the package descriptor, and only the factory, which
 * builds the result module, and the order differ. The framework gets a new factory or handler on
 * each call, and the handler is tied to the activity, the fragment and the request queue it is
 * handed.
 */
package belmevo.app.ui.track.module.data.searchresult;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.module.data.TrackSearchDataModuleViewModel;
import belmevo.app.ui.track.module.data.TrackSearchDataNavigationHandler;
import belmevo.app.uikit.framework.module.ModuleFactory;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.descriptor.ModuleDescriptor;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class TrackSearchResultModuleDescriptor implements ModuleDescriptor {
    @Override
    public Class<? extends ModuleViewModel> getViewModelClass() {
        // This view model class is shared with TrackSearchPackageModuleDescriptor, so a change to
        // it affects both modules.
        return TrackSearchDataModuleViewModel.class;
    }

    @Override
    public ModuleFactory getModuleFactory() {
        return new TrackSearchResultModule();
    }

    @Override
    public NavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> requestQueue) {
        // The same navigation handler class as the package module is used, reading the queue it is
        // given.
        return new TrackSearchDataNavigationHandler(activity, fragment, requestQueue);
    }

    @Override
    public int getOrder() {
        // The order is 0, while the package descriptor returns 1.
        return 0;
    }
}
