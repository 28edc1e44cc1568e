package belmevo.app.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.PageMainBinding;

import belmevo.app.ui.main.home.MainNavigator;
import belmevo.app.ui.main.home.MainPagerBinder;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class YQMainActivity extends MVVMActivity<YQMainViewModel> {

    private YQMainViewModel viewModel;

    /**
     * finishAffinity also closes the activities below this one in the task that share its
     * affinity, so leaving the main screen ends that stack.
     */
    @Override
    public void finish() {
        super.finish();
        finishAffinity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Ignored when the data is empty, or when createContentView has not yet stored the view
        // model.
        String dataString = intent.getDataString();
        if (!TextUtils.isEmpty(dataString) && viewModel != null) {
            //处理deal跳转
            if (dataString.startsWith("parcelapp://deal") || dataString.startsWith("parcelapp://deals.parcels.example/")) {
                // Deal links select tab 1 and user-centre links select tab 2. Any other link
                // leaves the current tab.
                viewModel.selectedTab.set(1);
            } else if (dataString.startsWith("parcelapp://usercenter") || dataString.startsWith("parcelapp://user.parcels.example/")) {
                viewModel.selectedTab.set(2);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected View createContentView(YQMainViewModel model) {
        // Kept so onNewIntent can switch tabs later.
        viewModel = model;
        ViewDataBinding viewRoot = PageMainBinding.inflate(getLayoutInflater());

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
