/*
 * Decides each link in a fixed order: the scheme first, then the two host lists, read fresh from
 * DealsServices on every call, then the fallback; both hand-offs go through the view model's
 * navigation and return Result(true, true).
 */
package belmevo.app.ui.deal.page.lightinthebox.binder;

import android.net.Uri;
import android.webkit.WebView;

import java.util.Set;

import belmevo.app.ui.deal.page.lightinthebox.viewmodel.DealsLITBWebViewModel;
import belmevo.app.uikit.widget.web.CompositeWebViewClient;
import belmevo.app.uikit.widget.web.base.BaseWebHandler;
import belmevo.app.uikit.widget.webclient.clients.UrlFilterClient;
import lib.app.ui.deal.databinding.PageLitbWebBinding;
import lib.app.ui.deal.support.service.DealsServices;

/**
 * Shop pages stay in this view; other web pages open in the in-app page (20002), other schemes
 * in another app (20001). Blocked hosts are left to the URL filter.
 */
class LitbWebClient extends BaseWebHandler {
    private final DealsLITBWebViewModel viewModel;

    LitbWebClient(PageLitbWebBinding binding, DealsLITBWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public CompositeWebViewClient.Result<Boolean> shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A URL whose getScheme is null also lands here; a "market:" link, for example, navigates
        // with 20001.
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            viewModel.navigation.navigate(20001, url);
            return new CompositeWebViewClient.Result<>(true, true);
        }
        Set<String> allowed = DealsServices.getInstance().getWebConfig().getWhiteList();
        Set<String> blocked = DealsServices.getInstance().getWebConfig().getBlackList();
        // A match in either list returns before 20002 is reached, so list changes in the web
        // config apply from the next link on.
        if (UrlFilterClient.matches(allowed, uri.getHost()) || UrlFilterClient.matches(blocked, uri.getHost())) {
            return new CompositeWebViewClient.Result<>(false, false);
        }
        // Any other http or https host ends here; for example, an https page on an unlisted host
        // goes to 20002.
        viewModel.navigation.navigate(20002, url);
        return new CompositeWebViewClient.Result<>(true, true);
    }
}
