/*
 * Builds the argument Bundle that WebViewActivity reads, with the title under "title" and the URL
 * under "url"; the page itself behaves as WebViewActivity.
 */
package belmevo.app.uikit.activityandfragment.page;

import android.os.Bundle;

import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;

/** The in-app web page started for a result. */
public class WebPageActivity extends WebViewActivity {
    public static Bundle createArguments(String title, String url, boolean shareable) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        return args;
    }
}
