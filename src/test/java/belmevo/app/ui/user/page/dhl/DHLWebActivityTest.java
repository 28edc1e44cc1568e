/*
 * Exercises the web portal activity that a deep link opens: the URL it loads, its cookies, the
 * bottom bar and overflow menu, link routing, the SSL error view and restarts. setUp signs in,
 * checks that the link resolves to this activity and keeps the controller, so later steps can send
 * new intents or save state. Loaded URLs are read from the WebView shadow, and buttons are found
 * by their visible text anywhere in the window.
 */
package belmevo.app.ui.user.page.dhl;

import static belmevo.app.TestSupport.idle;
import static belmevo.app.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowListPopupWindow;

import belmevo.app.R;
import belmevo.app.uikit.activityandfragment.page.WebPageActivity;
import belmevo.app.uikit.activityandfragment.webview.YQWebView;
import modules.app.user.account.AccountManager;
import user.stub.SignInService;

@RunWith(RobolectricTestRunner.class)
public class DHLWebActivityTest {
    /**
     * Deep link that the manifest must route to the portal; it is used for every launch in this
     * class.
     */
    private static final Intent LINK = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://user.tracker.example/dhl"));
    private ActivityController<DHLWebActivity> controller;
    private DHLWebActivity activity;
    private YQWebView webView;

    @Before
    public void setUp() {
        AccountManager.getInstance().signIn(SignInService.signIn("me@example.com"));
        // Confirms the link resolves to this activity through the package manager, not just by
        // naming the class directly.
        assertEquals(DHLWebActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(LINK, 0).activityInfo.name);
        // The controller is kept because the SSL test later sends it a new intent and saves its
        // state.
        controller = Robolectric.buildActivity(DHLWebActivity.class, LINK).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.webView);
    }

    /**
     * Returns the most recent URL handed to the WebView, which is what the bar, menu and redirect
     * steps change.
     */
    private String loaded() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private View button(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void portalOpensFromItsLinkWithBarMenuAndAccountCookie() {
        assertEquals("https://dhl.tracker.example/", loaded());
        // Mixed content is checked as never allowed, along with a source cookie and a uid cookie
        // that matches the signed-in account.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        String cookies = CookieManager.getInstance().getCookie("https://dhl.tracker.example");
        assertTrue(cookies.contains("dhl_source=ParcelApp"));
        assertTrue(cookies.contains("uid=" + AccountManager.getInstance().getUser().getUid()));

        // Each bar button loads its own path on the portal host in the same WebView.
        button("Orders").performClick();
        assertEquals("https://dhl.tracker.example/order", loaded());
        button("Warehouse").performClick();
        assertEquals("https://dhl.tracker.example/warehouse", loaded());

        button("More").performClick();
        // The popup is shown through the looper, so pending tasks are run before the latest list
        // popup is read.
        idle();
        ListView items = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // The menu has 7 entries: the last reads "User centre", and the first loads the account
        // page.
        assertEquals(7, items.getAdapter().getCount());
        assertEquals("User centre", items.getAdapter().getItem(6).toString());
        items.performItemClick(null, 0, 0);
        assertEquals("https://dhl.tracker.example/account", loaded());

        // The toolbar is the first child of the activity's root view; its image button is the
        // navigation button, which finishes the activity.
        Toolbar toolbar = (Toolbar) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("Refresh", toolbar.getMenu().getItem(0).getTitle().toString());
        find(toolbar, ImageButton.class).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherAccountsUidCookieIsWipedEvenWhenItIsNotFirst() {
        CookieManager cookies = CookieManager.getInstance();
        // Both cookies are set before launch, and the foreign uid comes second, so the wipe cannot
        // rely on it being the first cookie.
        cookies.removeAllCookies(null);
        cookies.setCookie("https://dhl.tracker.example", "a=1; path=/");
        cookies.setCookie("https://dhl.tracker.example", "uid=someone-else; path=/");
        Robolectric.buildActivity(DHLWebActivity.class, LINK).setup();
        idle();
        String now = cookies.getCookie("https://dhl.tracker.example");
        // Every earlier cookie for the host is removed, not just the uid, and the current
        // account's uid is then written.
        assertFalse(now.contains("someone-else"));
        assertFalse(now.contains("a=1"));
        assertTrue(now.contains("uid=" + AccountManager.getInstance().getUser().getUid()));
    }

    @Test
    public void linksAreRoutedToAuthorisationErrorPageAndOnlineBank() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Portal pages return false, so they stay in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://dhl.tracker.example/order"));

        // The login path is taken over and opens authorisation for a result under request code
        // 20001.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://dhl.tracker.example/passport/login?from=app"));
        ShadowActivity.IntentForResult authorize = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(20001, authorize.requestCode);
        assertTrue(authorize.intent.getDataString().startsWith("https://user.tracker.example/oauth/authorize?response_type=code&"));

        // The error path opens the in-app web page for a result under request code 20002, passing
        // the full error URL as the extra.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://user.parcelapp.example/oauth-error?errorCode=E7"));
        // This start runs from the looper, so pending tasks are run before the started intent is
        // read.
        idle();
        ShadowActivity.IntentForResult error = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(20002, error.requestCode);
        assertEquals(WebPageActivity.class.getName(), error.intent.getComponent().getClassName());
        assertTrue(error.intent.getStringExtra("url").endsWith("errorCode=E7"));

        // A payment page link is handed to an outside view intent with the same URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://qr.chinaums.com/pay?id=1"));
        assertEquals("https://qr.chinaums.com/pay?id=1", shadowOf(activity).getNextStartedActivity().getDataString());
        // None of the links that were taken over reached the WebView; the last loaded page is
        // still the order page.
        assertEquals("https://dhl.tracker.example/order", loaded());
    }

    @Test
    public void sslErrorShowsTheErrorViewAndANewIntentLoadsItsRedirect() throws Exception {
        // An SSL error shows the error view, and its Retry button sits inside that view, so the
        // button's parent shows whether the view is visible.
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, new SslErrorHandler() {
        }, new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null));
        View retry = button("Retry");
        assertEquals(View.VISIBLE, ((View) retry.getParent()).getVisibility());
        retry.performClick();
        assertEquals(View.GONE, ((View) retry.getParent()).getVisibility());

        // A new intent's redirect parameter is URL-decoded and loaded in the existing activity.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://user.tracker.example/dhl?redirect=https%3A%2F%2Fdhl.tracker.example%2Fhelp")));
        assertEquals("https://dhl.tracker.example/help", loaded());

        // State saved after pause must be enough to rebuild the activity with its WebView.
        Bundle state = new Bundle();
        controller.pause().saveInstanceState(state);
        assertTrue(Robolectric.buildActivity(DHLWebActivity.class, LINK).setup(state).get().findViewById(R.id.webView) != null);
    }
}
