/*
 * Sets up the track-result screen. createView inflates the page layout and binds it to the view
 * model through TrackResultBinder. It also attaches a ResultActionHandler to the view model's
 * navigation and toast events, and a DialogEventObserver that ties DismissDialog, with request
 * code 20009, to the view model's dialog event. createViewModel supplies a fresh
 * TrackResultViewModel.
 */
package belmevo.app.ui.track.page.trackresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import shared.app.modules.track.databinding.TrackResultPageBinding;

import belmevo.app.ui.track.page.trackresult.binder.TrackResultBinder;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;
import belmevo.app.uikit.activityandfragment.dialog.observer.DialogEventObserver;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class TrackResultActivity extends MVVMActivity<TrackResultViewModel> {
    @Override
    protected View createView(TrackResultViewModel viewModel) {
        TrackResultPageBinding viewDataBinding = TrackResultPageBinding.inflate(LayoutInflater.from(this));
        new TrackResultBinder().bind(viewModel, viewDataBinding);
        new ResultActionHandler(this, viewModel.navigationEvent, viewModel.toastEvent);

        new DialogEventObserver(
                this,
                DismissDialog.class,
                20009,
                new Bundle(),
                viewModel.dialogEvent
        );
        return viewDataBinding.getRoot();
    }

    @Override
    protected TrackResultViewModel createViewModel() {
        return new TrackResultViewModel();
    }
}
