/*
 * Robolectric tests of the deal search result page, opened with a text extra against a
 * DealsApiServer started for each test. A ViewPager holds two RecyclerViews, with links on page 0
 * and products on page 1. Tests wait for their adapters to fill, then read and tap rows to check
 * the go-to-link intents, the share text, the failure row with Retry, refetching and paging.
 */
package belmevo.app.ui.deal.page.searchresult;

import static belmevo.app.TestSupport.await;
import static belmevo.app.TestSupport.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import android.widget.PopupMenu;

import app.databinding.R;
import belmevo.app.ui.deal.page.gotolink.DealsGoToLinkDialogActivity;
import lib.app.ui.deal.support.service.DealsServices;
import server.deals.DealsApiServer;

@RunWith(RobolectricTestRunner.class)
public class DealSearchResultActivityTest {
    private DealsApiServer server;

    @Before
    public void setUp() throws Exception {
        server = DealsApiServer.startAndMap();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DealSearchResultActivity open(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealSearchResultActivity.class).putExtra("text", text);
        ActivityController<DealSearchResultActivity> controller = Robolectric.buildActivity(DealSearchResultActivity.class, intent);
        return controller.setup().get();
    }

    private static RecyclerView list(DealSearchResultActivity activity, int page) {
        // The pager's child at the page index is taken as that page's RecyclerView, so both pages
        // must be attached as children at the same time.
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.deal_result_pager);
        return (RecyclerView) pager.getChildAt(page);
    }

    @Test
    public void showsLinksAndProductsOfTheWordAndStoresTheSearch() {
        DealSearchResultActivity activity = open("wireless");
        // For "wireless", each list must hold exactly two items before any row is read.
        await(() -> list(activity, 0).getAdapter().getItemCount() == 2 && list(activity, 1).getAdapter().getItemCount() == 2);
        RecyclerView links = layout(list(activity, 0));
        TextView title = links.getChildAt(0).findViewById(R.id.deal_link_title);
        assertEquals("Wireless earbuds 20% off", title.getText().toString());
        assertEquals("SOUND20", ((TextView) links.getChildAt(0).findViewById(R.id.deal_link_code)).getText().toString());
        // A link with a code shows that code and the label "Get code".
        assertEquals("Get code", ((TextView) links.getChildAt(0).findViewById(R.id.deal_link_label)).getText().toString());
        RecyclerView products = layout(list(activity, 1));
        assertEquals("$12.99", ((TextView) products.getChildAt(0).findViewById(R.id.deal_card_price)).getText().toString());
        assertEquals("35% off", ((TextView) products.getChildAt(0).findViewById(R.id.deal_card_discount)).getText().toString());
        // Opening results stores the query, which is read back as the first history entry.
        assertEquals("wireless", DealsServices.getInstance().getHistoryStore().getAll().get(0));
    }

    @Test
    public void linkAndProductTapsOpenTheGoToLinkDialog() {
        DealSearchResultActivity activity = open("wireless");
        await(() -> list(activity, 0).getAdapter().getItemCount() == 2 && list(activity, 1).getAdapter().getItemCount() == 2);
        // Tapping the link icon opens the go-to-link dialog with the link's id, its type as an int
        // extra, and its code.
        layout(list(activity, 0)).getChildAt(0).findViewById(R.id.deal_link_icon).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(DealsGoToLinkDialogActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("L1", link.getStringExtra("id"));
        assertEquals(2, link.getIntExtra("type", -1));
        assertEquals("SOUND20", link.getStringExtra("code"));
        layout(list(activity, 0)).getChildAt(0).findViewById(R.id.deal_link_share).performClick();
        PopupMenu share = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item click listener is called directly with the first menu item. This starts
        // a chooser whose wrapped intent carries "title - code: CODE" as its text.
        shadowOf(share).getOnMenuItemClickListener().onMenuItemClick(share.getMenu().getItem(0));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Wireless earbuds 20% off - code: SOUND20",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Tapping a product card starts an intent with the product's id and type 3.
        layout(list(activity, 1)).getChildAt(0).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals("P1", product.getStringExtra("id"));
        assertEquals(3, product.getIntExtra("type", -1));
    }

    @Test
    public void failedLoadShowsRetryRowThatLoadsAgain() {
        // The deals host is pointed elsewhere through the system property, so the first load fails
        // and the links list holds a single failure row.
        System.setProperty("host." + DealsApiServer.DEALS_HOST, "http://127.0.0.1:1");
        DealSearchResultActivity activity = open("shoes");
        await(() -> list(activity, 0).getAdapter().getItemCount() == 1);
        RecyclerView links = layout(list(activity, 0));
        assertEquals("Something went wrong", ((TextView) links.getChildAt(0).findViewById(R.id.deal_failed_message)).getText().toString());
        System.setProperty("host." + DealsApiServer.DEALS_HOST, server.getBaseUrl());
        links.getChildAt(0).findViewById(R.id.deal_failed_retry).performClick();
        // The count alone cannot tell the failure row from a single deal, so the wait also
        // requires a deal_link_title view in the first row.
        await(() -> list(activity, 0).getAdapter().getItemCount() == 1 && layout(list(activity, 0)).getChildAt(0).findViewById(R.id.deal_link_title) != null);
        assertTrue(((TextView) layout(list(activity, 0)).getChildAt(0).findViewById(R.id.deal_link_title)).getText().toString().contains("shoes"));
    }

    @Test
    public void dealMissingFromTheCachedAnswerIsFetchedAgainByItsPosition() {
        DealSearchResultActivity activity = open("backpack");
        await(() -> list(activity, 0).getAdapter().getItemCount() == 1);
        // Only the final row is checked: for "backpack" it must show the deal's title once loading
        // has settled.
        TextView title = layout(list(activity, 0)).getChildAt(0).findViewById(R.id.deal_link_title);
        assertEquals("Backpack clearance", title.getText().toString());
    }

    @Test
    public void fullPageWithADealFetchedAgainLoadsTheNextPageAtTheEnd() {
        DealSearchResultActivity activity = open("garden");
        // After the first page of twenty items, laying the list out reaches its end, which asks
        // for the next page, and the count then grows to 21.
        await(() -> list(activity, 0).getAdapter().getItemCount() == 20);
        layout(list(activity, 0));
        await(() -> list(activity, 0).getAdapter().getItemCount() == 21);
    }
}
