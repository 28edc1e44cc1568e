/*
 * Hides the binding's hint view whenever a page starts loading.
 */
package belmevo.app.uikit.widget.webclient.clients;

import android.view.View;
import android.webkit.WebView;

import belmevo.app.uikit.widget.web.base.BaseWebHandler;
import lib.app.ui.deal.databinding.PageLitbWebBinding;

/** Hides the page's hint while a page loads and once it has loaded. */
public class PageStateClient extends BaseWebHandler {
    private final PageLitbWebBinding binding;

    public PageStateClient(PageLitbWebBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        // Runs on every page start; nothing in this class shows the hint again.
        binding.hintView.setVisibility(View.GONE);
    }
}
