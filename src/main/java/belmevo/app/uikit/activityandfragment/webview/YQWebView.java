/*
 * A WebView with the two constructors for creating it in code and for inflating it from a layout.
 */
package belmevo.app.uikit.activityandfragment.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class YQWebView extends WebView {
    public YQWebView(Context context) {
        super(context);
    }

    public YQWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
