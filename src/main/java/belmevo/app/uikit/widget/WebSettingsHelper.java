/*
 * Turns on JavaScript, DOM storage, wide-viewport layout and zoomed-out first display on the given
 * WebView settings.
 */
package belmevo.app.uikit.widget;

import android.webkit.WebSettings;

public final class WebSettingsHelper {
    public static void applyDefaults(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
