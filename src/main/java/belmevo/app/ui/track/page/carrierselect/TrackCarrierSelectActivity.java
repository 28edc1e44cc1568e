/*
 * Builds the carrier selection screen. createView inflates the tab-pager layout and lets
 * CarrierSelectPageBinder fill the toolbar and tabs from the view model. It then hands
 * CarrierSelectEventHandler the view model's navigation event, so requests raised by the pages
 * become results or new screens.
 */
package belmevo.app.ui.track.page.carrierselect;

import android.view.View;

import app.base.ui.databinding.ActivityTabPagerBinding;

import belmevo.app.ui.track.page.carrierselect.ui.CarrierSelectEventHandler;
import belmevo.app.ui.track.page.carrierselect.ui.CarrierSelectPageBinder;
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class TrackCarrierSelectActivity extends MVVMActivity<TrackCarrierSelectViewModel> {

    @Override
    protected View createView(final TrackCarrierSelectViewModel viewModel) {
        ActivityTabPagerBinding viewDataBinding = ActivityTabPagerBinding.inflate(getLayoutInflater());
        new CarrierSelectPageBinder().apply(viewModel, viewDataBinding);
        new CarrierSelectEventHandler(this, viewModel.navigationEvent);

        return viewDataBinding.getRoot();
    }

    @Override
    protected TrackCarrierSelectViewModel createViewModel() {
        return new TrackCarrierSelectViewModel();
    }
}
