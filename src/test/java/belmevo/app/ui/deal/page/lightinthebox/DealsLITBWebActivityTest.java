/*
 * Robolectric tests of the shop web activity against a DealsApiServer started for each test. They
 * check the shop page it loads, the signed-in user's cookie, the bottom bar's cart and account
 * buttons, hiding the bar on scroll, and how its WebViewClient sorts links. A link may stay in the
 * WebView, be blocked, open in WebPageActivity or go to a mail app.
 */
package belmevo.app.ui.deal.page.lightinthebox;

import static belmevo.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.databinding.R;
import belmevo.app.TestSupport;
import belmevo.app.uikit.activityandfragment.page.WebPageActivity;
import lib.app.ui.deal.support.service.DealsServices;
import modules.app.user.account.AccountManager;
import server.deals.DealsApiServer;

@RunWith(RobolectricTestRunner.class)
public class DealsLITBWebActivityTest {
    private DealsApiServer server;

    @Before
    public void setUp() throws Exception {
        server = DealsApiServer.startAndMap();
    }

    @After
    public void tearDown() {
        server.stop();
        // Signing out here keeps a user signed in by one test from carrying into the next.
        AccountManager.getInstance().signOut();
    }

    private DealsLITBWebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealsLITBWebActivity.class);
        return Robolectric.buildActivity(DealsLITBWebActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheShopWithBarsMenuAndTheUsersCookie() {
        // The user is signed in before the activity is built, and that user's id must appear as
        // uid=u42 in the cookie for the shop domain.
        AccountManager.getInstance().signIn(new AccountManager.User("u42", "u42@example.com"));
        DealsLITBWebActivity activity = open();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("https://m.lightinthebox.com/_17/personalflow", shadowOf(web).getLastLoadedUrl());
        // With mixed content never allowed, the https shop page cannot load http resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertTrue(CookieManager.getInstance().getCookie("https://m.lightinthebox.com").contains("uid=u42"));

        activity.findViewById(R.id.litb_cart).performClick();
        assertEquals("https://m.lightinthebox.com/cart", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.litb_account).performClick();
        assertEquals("https://m.lightinthebox.com/account", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void scrollingHidesAndShowsTheBarAndTheUpArrowCloses() {
        DealsLITBWebActivity activity = open();
        WebView web = activity.findViewById(R.id.webView);
        View bar = activity.findViewById(R.id.litb_bottom_bar);
        // Scrolling down to 300 and then idling one second lets the hide animation finish, after
        // which the bar is moved down by its full height.
        web.scrollTo(0, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0);
        // Without a positive height, the assertion above would pass with both values at zero and
        // prove nothing.
        assertTrue(bar.getHeight() > 0);
        // Scrolling back up to 100 counts as an upward scroll and slides the bar back to a
        // translation of zero.
        web.scrollTo(0, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, bar.getTranslationY(), 0);

        // The up arrow is the ImageButton found inside the deal toolbar, and clicking it finishes
        // the activity.
        TestSupport.find(activity.findViewById(R.id.deal_toolbar), ImageButton.class).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remoteConfigDecidesWhichLinksStayBlockOrLeave() {
        // The blacklist comes from web config fetched in the background. Waiting until it holds
        // the ads host keeps the blocked-link check from racing that fetch.
        await(() -> DealsServices.getInstance().getWebConfig().getBlackList().contains("ads.lightinthebox.com"));
        DealsLITBWebActivity activity = open();
        WebView web = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A return of false means the WebView loads the URL itself, so shop pages stay inside it.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://m.lightinthebox.com/orders"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://ads.lightinthebox.com/banner"));
        // A blacklisted link is swallowed: the client returns true, but no activity starts.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Other hosts open in WebPageActivity for a result with request code 20002, and its url
        // extra starts with the tapped link.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://help.example/faq"));
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WebPageActivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals(20002, page.requestCode);
        assertTrue(page.intent.getStringExtra("url").startsWith("https://help.example/faq"));

        // mailto links are passed on as the intent's data, with request code 20001.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:care@example.com"));
        ShadowActivity.IntentForResult mail = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(20001, mail.requestCode);
        assertEquals("mailto:care@example.com", mail.intent.getDataString());
    }
}
