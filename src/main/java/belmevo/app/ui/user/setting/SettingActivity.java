/*
 * Builds the settings screen on MVVMActivity. It supplies a new SettingViewModel, inflates the
 * data-binding layout and lets SettingPageBinder bind the view model to it. It then attaches a
 * SettingNavigator to the view model's navigation event, so requests raised there open the
 * matching dialogs and screens.
 */
package belmevo.app.ui.user.setting;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import modules.app.user.databinding.ActivitySettingBinding;

import belmevo.app.ui.user.setting.page.SettingPageBinder;
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class SettingActivity extends MVVMActivity<SettingViewModel> {

    @Override
    protected SettingViewModel createViewModel() {
        return new SettingViewModel();
    }


    @Override
    protected View createView(SettingViewModel viewModel) {

        ViewDataBinding binding = ActivitySettingBinding.inflate(getLayoutInflater());
        new SettingPageBinder().bind(viewModel, binding);
        new SettingNavigator(this, viewModel.navigationEvent);
        return binding.getRoot();
    }





}
