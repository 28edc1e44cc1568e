/*
 * Main screen activity on an MVVM base. createViewModel supplies a new YQMainViewModel.
 * createContentView inflates the main page layout, binds the pager and bottom tabs through
 * MainPagerBinder, and hooks the model's navigation event to a MainNavigator. Finishing this
 * activity also finishes every activity below it in the same task affinity.
 */
package belmevo.app.ui.main;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.PageMainBinding;

import belmevo.app.ui.main.home.MainNavigator;
import belmevo.app.ui.main.home.MainPagerBinder;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class YQMainActivity extends MVVMActivity<YQMainViewModel> {

    @Override
    public void finish() {
        super.finish();
        // finishAffinity also closes the activities beneath this one that share its affinity, so
        // leaving the main screen clears that stack.
        finishAffinity();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected View createContentView(YQMainViewModel model) {
        ViewDataBinding viewRoot = PageMainBinding.inflate(getLayoutInflater());

        // The binder needs the fragment manager for the tab pages and the window for status and
        // navigation bar styling.
        MainPagerBinder pagerBinder = new MainPagerBinder(getSupportFragmentManager(), getWindow());
        pagerBinder.bind(model, viewRoot);

        //页面导航控制器
        new MainNavigator(this, model.navigationEvent);

        return viewRoot.getRoot();
    }

    @Override
    protected YQMainViewModel createViewModel() {
        return new YQMainViewModel();
    }
}
