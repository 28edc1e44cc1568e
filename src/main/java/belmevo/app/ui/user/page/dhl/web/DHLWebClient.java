/*
 * Handles WebView events for the portal page. Main-frame navigations to three URL patterns are
 * intercepted and turned into navigation requests on the view model, and outside debug builds an
 * SSL error switches the page binding to its error state with a retry action. Other URLs and all
 * subframe requests return a Result of (false, false).
 */
package belmevo.app.ui.user.page.dhl.web;

import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import java.util.regex.Pattern;

import lib.core.foundation.log.Logger;
import core.app.kit.BR;

import belmevo.app.ui.user.page.dhl.viewmodel.DHLWebViewModel;
import belmevo.app.uikit.widget.web.CompositeWebViewClient;
import belmevo.app.uikit.widget.web.base.BaseWebHandler;

class DHLWebClient extends BaseWebHandler {
    private final ViewDataBinding binding;
    private final DHLWebViewModel viewModel;

    DHLWebClient(ViewDataBinding binding, DHLWebViewModel viewModel) {
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public CompositeWebViewClient.Result<Boolean> shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Subframe loads are never intercepted; main-frame loads go through the string overload
        // with the request URL.
        if (!request.isForMainFrame()) {
            return new CompositeWebViewClient.Result<>(false, false);
        }
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public CompositeWebViewClient.Result<Boolean> shouldOverrideUrlLoading(WebView view, String url) {
        //判断是否是授权地址
        Pattern authorizePattern = Pattern.compile("dhl\\.tracker\\.example/passport/login");
        // find matches the pattern anywhere in the URL, so a prefix or query string does not
        // prevent a match.
        boolean isAuthorizeLink = authorizePattern.matcher(url).find();
        if (isAuthorizeLink) {
            // The fixed query string becomes the request data, from which DHLNavigationHandler
            // builds a URL and launches an intent with request code 20001.
            viewModel.navigation.navigate(20001, "response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http%3a%2f%2fdhlglobalbuy.com%2fpassport%2fPartner%2fFeedBack%2fPARCELAPP");
            return new CompositeWebViewClient.Result<>(true, true);
        }
        //判断是否是授权错误地址
        Pattern authorizeErrorPattern = Pattern.compile("user.parcelapp.example/oauth-error\\?");
        boolean isOAuthErrorLink = authorizeErrorPattern.matcher(url).find();
        if (isOAuthErrorLink) {
            // errorCode is null when the parameter is missing; it is passed on as the data that
            // the 20002 case hands to the error-page URL builder.
            String errorCode = Uri.parse(url).getQueryParameter("errorCode");
            viewModel.navigation.navigate(20002, errorCode);
            return new CompositeWebViewClient.Result<>(true, true);
        }
        //判断是否是 qr.chinaums.com 的跳转
        Pattern onlineBankPattern = Pattern.compile("https://qr.chinaums.com/*");
        boolean isOnlineBankLink = onlineBankPattern.matcher(url).find();
        if (isOnlineBankLink) {
            viewModel.navigation.navigate(2, url);
            // After the navigation request is raised, the WebView itself is sent to the order
            // page, and both happen on every match of this pattern.
            view.loadUrl(viewModel.getPageUrl("order"));
            return new CompositeWebViewClient.Result<>(true, true);
        }
        return new CompositeWebViewClient.Result<>(false, false);
    }

    @Override
    public CompositeWebViewClient.Result<Void> onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        //如果不是调试模式，显示错误界面
        if (!Logger.isDebug()) {
            // Loading is turned off and the error view shown; retry hides the error view and
            // reloads the same WebView.
            binding.setVariable(BR.loading, false);
            binding.setVariable(BR.errorVisible, true);
            binding.setVariable(BR.retryClick, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.setVariable(BR.errorVisible, false);
                    webView.reload();
                }
            });
        }
        // The base handler's result is returned in debug and release builds alike.
        return super.onReceivedSslError(webView, handler, error);
    }

}
