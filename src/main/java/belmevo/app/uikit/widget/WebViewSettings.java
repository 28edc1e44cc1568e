package belmevo.app.uikit.widget;

import android.webkit.WebSettings;

public class WebViewSettings {
    /** Scripts, DOM storage and zoomable wide pages, as web shops need. */
    public static void configure(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }
}
