/*
 * Shows a web page under a toolbar whose back arrow finishes the activity. The title and URL come
 * from the "title" and "url" extras, which createIntent sets. When the activity runs under a
 * component name other than its own class, the intent is swapped before any extra is read.
 */
package belmevo.app.uikit.activityandfragment.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import belmevo.app.ui.user.setting.SettingNavigator;
import belmevo.app.uikit.widget.WebSettingsHelper;

/** An in-app web page with a title bar. */
public class WebViewActivity extends AppCompatActivity {
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_URL = "url";

    public static Intent createIntent(Context context, String title, String url) {
        // Always targets WebViewActivity itself, never a subclass.
        return new Intent(context, WebViewActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the help link (the manifest's alias of this page) opens the help center
        if (!getClass().getName().equals(getComponentName().getClassName())) setIntent(SettingNavigator.helpCenter(this));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        // Reads the intent after the possible swap above, so an alias launch shows the help
        // center's title and URL.
        toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(toolbar);
        YQWebView webView = new YQWebView(this);
        WebSettingsHelper.applyDefaults(webView.getSettings());
        // A height of 0 with weight 1 lets the web view take all the height the toolbar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
