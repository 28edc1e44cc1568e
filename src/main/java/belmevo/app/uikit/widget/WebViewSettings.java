/*
 * Adds zoom on top of WebSettingsHelper's defaults for a WebView.
 */
package belmevo.app.uikit.widget;

import android.webkit.WebSettings;

public class WebViewSettings {
    /** Scripts, DOM storage and zoomable wide pages, as web shops need. */
    public static void configure(WebSettings settings) {
        WebSettingsHelper.applyDefaults(settings);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
    }
}
