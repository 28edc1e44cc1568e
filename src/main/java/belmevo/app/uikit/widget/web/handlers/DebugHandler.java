/*
 * Writes a log line when a URL is about to load and when a page finishes, without changing any
 * decision.
 */
package belmevo.app.uikit.widget.web.handlers;

import android.webkit.WebView;

import belmevo.app.uikit.widget.web.CompositeWebViewClient;
import belmevo.app.uikit.widget.web.base.BaseWebHandler;
import lib.core.foundation.log.Logger;

/** Logs every page load (debug builds). */
public class DebugHandler extends BaseWebHandler {
    @Override
    public CompositeWebViewClient.Result<Boolean> shouldOverrideUrlLoading(WebView view, String url) {
        Logger.log("WebView", "navigate " + url);
        // The base answer is "not handled", so later handlers still decide the URL.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.log("WebView", "loaded " + url);
    }
}
