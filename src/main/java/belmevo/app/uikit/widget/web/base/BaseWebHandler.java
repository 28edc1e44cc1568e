/*
 * Base handler whose defaults pass every URL decision on, ignore page events and refuse pages with
 * certificate errors.
 */
package belmevo.app.uikit.widget.web.base;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import belmevo.app.uikit.widget.web.CompositeWebViewClient;

/** One part of a CompositeWebViewClient; by default it handles nothing. */
public class BaseWebHandler {

    public CompositeWebViewClient.Result<Boolean> shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Turns the request into its URL text, so a subclass that overrides only the String form
        // covers both calls.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    public CompositeWebViewClient.Result<Boolean> shouldOverrideUrlLoading(WebView view, String url) {
        // Not handled, so CompositeWebViewClient asks the next handler.
        return new CompositeWebViewClient.Result<>(false, false);
    }

    public void onPageStarted(WebView view, String url) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /** A page with a certificate error is not loaded. */
    public CompositeWebViewClient.Result<Void> onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
        // Reports handled so that no later handler is asked.
        return new CompositeWebViewClient.Result<>(true, null);
    }
}
