/*
 * Lets several BaseWebHandler objects share one WebView. URL and SSL decisions go to the handlers
 * in the order they were added and stop at the first that reports handled. Page start and finish
 * go to every handler.
 */
package belmevo.app.uikit.widget.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.uikit.widget.web.base.BaseWebHandler;

/** Asks its handlers in order; the first that handles a call decides it. */
public class CompositeWebViewClient extends WebViewClient {

    /**
     * handled says whether this handler decides the call; value is the answer, used only when
     * handled is true.
     */
    public static class Result<T> {
        public final boolean handled;
        public final T value;

        public Result(boolean handled, T value) {
            this.handled = handled;
            this.value = value;
        }
    }

    private final List<BaseWebHandler> handlers = new ArrayList<>();

    public void addHandler(BaseWebHandler handler) {
        handlers.add(handler);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        for (BaseWebHandler handler : handlers) {
            Result<Boolean> result = handler.shouldOverrideUrlLoading(view, request);
            if (result.handled) {
                return result.value;
            }
        }
        // No handler decided, so the WebView loads the URL itself.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        for (BaseWebHandler handler : handlers) {
            Result<Boolean> result = handler.shouldOverrideUrlLoading(view, url);
            if (result.handled) {
                return result.value;
            }
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        for (BaseWebHandler handler : handlers) {
            // Every handler is told, in order, whatever the others do; the favicon is not passed
            // on.
            handler.onPageStarted(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        for (BaseWebHandler handler : handlers) {
            handler.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler sslHandler, SslError error) {
        for (BaseWebHandler handler : handlers) {
            // A handler that does not override onReceivedSslError uses the base version, which
            // cancels and reports handled, so the first such handler ends the loop.
            if (handler.onReceivedSslError(view, sslHandler, error).handled) {
                return;
            }
        }
        // Reached only when there are no handlers, or when every handler overrides this call and
        // declines; the page is then not loaded.
        sslHandler.cancel();
    }
}
