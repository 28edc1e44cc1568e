/*
 * Hosts the in-app shop web page: it creates the view model, binds the web layout through
 * DealsLITBWebViewBinder and routes navigation events through WebNavigationHandler. It also keeps
 * a reference to the page's WebView so that back presses walk the web history first and the
 * WebView's history is saved and restored with the activity state.
 */
package belmevo.app.ui.deal.page.lightinthebox;

import android.os.Bundle;
import android.view.View;

import lib.app.mvvm.databinding.WebActivityBinding;
import lib.app.ui.deal.IdRes;

import belmevo.app.ui.deal.page.lightinthebox.binder.DealsLITBWebViewBinder;
import belmevo.app.ui.deal.page.lightinthebox.binder.WebNavigationHandler;
import belmevo.app.ui.deal.page.lightinthebox.viewmodel.DealsLITBWebViewModel;
import belmevo.app.uikit.activityandfragment.webview.YQWebView;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class DealsLITBWebActivity extends MVVMActivity<DealsLITBWebViewModel> {

    /**
     * Assigned in createContentView; the back and state callbacks below assume that has already
     * run.
     */
    private YQWebView webView;

    @Override
    public void onBackPressed() {
        // Back first steps through the page's own history and only closes the activity when the
        // WebView has nowhere to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the WebView's back/forward list saved by onSaveInstanceState below.
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected View createContentView(DealsLITBWebViewModel viewModel) {
        WebActivityBinding binding = WebActivityBinding.inflate(getLayoutInflater());
        DealsLITBWebViewBinder viewBinder = new DealsLITBWebViewBinder();
        viewBinder.bind(viewModel, binding);

        new WebNavigationHandler(this, viewModel.navigation);

        // The lookup comes after bind because the binder is what inflates the page stub's layout
        // that contains the WebView.
        webView = binding.pageStub.getRoot().findViewById(IdRes.webView);
        return binding.getRoot();
    }

    @Override
    protected DealsLITBWebViewModel createViewModel() {
        return new DealsLITBWebViewModel();
    }
}
