/*
 * Hosts the carrier search screen. createContentView inflates the toolbar-and-list layout,
 * attaches TrackCarrierSearchListModule to it with the view model, and constructs a
 * CarrierSelectEventHandler bound to this activity and the view model's navigator before returning
 * the root view. createViewModel supplies a new TrackCarrierSearchViewModel.
 */
package belmevo.app.ui.track.page.carriersearch;

import android.view.View;

import shared.app.uikit.databinding.ToolbarListPageBinding;

import belmevo.app.ui.track.page.carriersearch.module.TrackCarrierSearchListModule;
import belmevo.app.ui.track.page.carriersearch.viewmodel.TrackCarrierSearchViewModel;
import belmevo.app.ui.track.page.carrierselect.ui.CarrierSelectEventHandler;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class TrackCarrierSearchActivity extends MVVMActivity<TrackCarrierSearchViewModel> {
    @Override
    protected View createContentView(TrackCarrierSearchViewModel viewModel) {
        ToolbarListPageBinding rootBinding = ToolbarListPageBinding.inflate(getLayoutInflater());

        new TrackCarrierSearchListModule().attach(viewModel, rootBinding);

        new CarrierSelectEventHandler(this, viewModel.navigator);

        return rootBinding.getRoot();
    }

    @Override
    protected TrackCarrierSearchViewModel createViewModel() {
        return new TrackCarrierSearchViewModel();
    }
}
