/*
 * Writes one log line with the URL each time a page starts loading; URL decisions pass on
 * unchanged.
 */
package belmevo.app.uikit.widget.webclient.clients;

import android.webkit.WebView;

import belmevo.app.uikit.widget.web.base.BaseWebHandler;
import lib.core.foundation.log.Logger;

/** Logs the pages loaded (debug builds). */
public class DebugWebClient extends BaseWebHandler {
    @Override
    public void onPageStarted(WebView view, String url) {
        Logger.debug("DebugWebClient", "load %s", url);
    }
}
