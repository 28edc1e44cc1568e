/*
 * Hosts the portal web page in an MVVM activity. createViewModel supplies the view model, and
 * createContentView inflates the web container, attaches the binding and a navigation handler to
 * that view model, and keeps the WebView for later calls. Back presses walk the WebView history,
 * new intents can redirect the page, and the WebView's own state is saved and restored with the
 * activity's.
 */
package belmevo.app.ui.user.page.dhl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import core.app.kit.databinding.WebContainerBinding;
import core.app.user.ui.R;

import belmevo.app.ui.user.page.dhl.viewmodel.DHLWebViewModel;
import belmevo.app.ui.user.page.dhl.web.DHLNavigationHandler;
import belmevo.app.ui.user.page.dhl.web.DHLWebBinding;
import belmevo.app.uikit.activityandfragment.webview.YQWebView;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class DHLWebActivity extends MVVMActivity<DHLWebViewModel> {
    /**
     * Set in createContentView; the other overrides use it and rely on that having run.
     */
    private YQWebView webView;

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without a data URI are ignored. With one, only a non-empty redirect query
        // parameter is loaded, so an absent or empty parameter leaves the page as it is.
        if (intent.getData() == null) {
            return;
        }
        String url = intent.getData().getQueryParameter("redirect");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected View createContentView(DHLWebViewModel viewModel) {
        WebContainerBinding binding = WebContainerBinding.inflate(getLayoutInflater());
        DHLWebBinding viewBinding = new DHLWebBinding();
        viewBinding.bind(viewModel, binding);
        new DHLNavigationHandler(this, viewModel.navigation);
        // The WebView lives inside the inflated content stub, so it is looked up from the stub's
        // root.
        webView = binding.contentStub.getRoot().findViewById(R.id.webView);
        return binding.getRoot();
    }

    @Override
    protected DHLWebViewModel createViewModel() {
        return new DHLWebViewModel();
    }
}
