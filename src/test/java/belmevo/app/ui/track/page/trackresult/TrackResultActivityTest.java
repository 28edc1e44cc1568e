/*
 * Robolectric tests for the tracking result page, run against a local TrackQueryServer. setUp
 * starts the server, resets the service locator, empties the tracking store and saves two numbers,
 * so the pager holds two pages; tearDown stops the server. open starts the page for NUMBER as a
 * home-list row would. Tapping a page's header runs a query, which counts as done once the Copy
 * action shows. Helpers find shown text, list the detail rows after a forced layout, and choose
 * popup menu items. The tests cover paging, copying, the QR page, deleting, first and second
 * carrier edits, pull to refresh, help and extra info.
 */
package belmevo.app.ui.track.page.trackresult;

import static belmevo.app.TestSupport.await;
import static belmevo.app.TestSupport.find;
import static belmevo.app.TestSupport.findShown;
import static belmevo.app.TestSupport.idle;
import static belmevo.app.TestSupport.resetServiceLocator;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import belmevo.app.R;
import belmevo.app.TestSupport;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity;
import belmevo.app.ui.track.trackcode.QRCodeActivity;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import modules.app.main.core.services.ServiceLocator;
import server.track.TrackQueryServer;

@RunWith(RobolectricTestRunner.class)
public class TrackResultActivityTest {
    static final String NUMBER = "LX987654321DE";
    private TrackQueryServer server;
    RealmExecutor dal;

    @Before
    public void setUp() throws Exception {
        server = TrackQueryServer.start();
        // The locator is reset before the DAL is fetched, so each test works on freshly built
        // services rather than on state left by an earlier test.
        resetServiceLocator();
        dal = ServiceLocator.getInstance().getTrackingDal();
        dal.deleteAll();
        // The two saved numbers give the pager its two pages. Their update times are distinct, so
        // the list order between them is fixed.
        save("RR123456785CN", 2);
        save(NUMBER, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void save(String trackNo, long time) {
        TrackingDALModel model = new TrackingDALModel(trackNo);
        model.setLatestUpdateTime(new Date(time));
        dal.saveModels(model);
    }

    private static boolean shows(View root, String text) {
        // Only views that are shown count, so texts on pages that are not displayed are ignored.
        // contentEquals compares the CharSequence directly.
        return findShown(root, TextView.class).stream().anyMatch(v -> text.contentEquals(v.getText()));
    }

    private static TextView text(View root, String text) {
        for (TextView view : findShown(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        // Throws instead of returning null, so a missing text fails at the lookup with the text
        // named.
        throw new AssertionError("no text " + text);
    }

    private static List<String> rows(Activity activity) {
        RecyclerView list = findShown(activity.getWindow().getDecorView(), RecyclerView.class).get(0);
        // A fixed 1000 × 8000 box lets the first shown RecyclerView bind and lay out its rows
        // before their texts are read. Only that first list is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 8000);
        List<String> texts = new ArrayList<>();
        for (TextView view : findShown(list, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static void pick(int itemId) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the latest popup's listener with the item looked up by id, as a tap on it would,
        // then drains posted work.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    /** As a row of the home list opens it. */
    private Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackResultActivity.class).putExtra("trackNo", NUMBER);
        Activity activity = Robolectric.buildActivity(TrackResultActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private Activity openWithResult() throws InterruptedException {
        Activity activity = open();
        ((View) text(activity.getWindow().getDecorView(), "Carrier changed").getParent()).performClick();
        // The header text's parent is the clickable view. The query is treated as finished once
        // Copy appears.
        await(() -> shows(activity.getWindow().getDecorView(), "Copy"));
        return activity;
    }

    @Test
    public void pagerShowsTheNumbersAndRefreshFillsTheDetailList() throws InterruptedException {
        Activity activity = open();
        View root = activity.getWindow().getDecorView();
        ViewPager pager = findShown(root, ViewPager.class).get(0);
        assertEquals(2, pager.getAdapter().getCount());
        // Previous is enabled only past page 0 and Next only before the last of the two pages.
        // Comparing with the current page keeps the check valid whichever page the activity opens
        // on.
        int page = pager.getCurrentItem();
        assertEquals(page > 0, text(root, "Previous").isEnabled());
        assertEquals(page < 1, text(root, "Next").isEnabled());

        ((View) text(root, "Carrier changed").getParent()).performClick();
        await(() -> shows(root, "Copy"));

        List<String> rows = rows(activity);
        // rows.toString() is the failure message, so a miss lists every row that was found.
        assertTrue(rows.toString(), rows.contains("Leipzig, In transit"));
        assertTrue(rows.contains("Deutsche Post"));
        assertTrue(rows.contains("In transit"));
        assertEquals(NUMBER, text(root, NUMBER).getText().toString());
    }

    @Test
    public void copyQrCodeAndDeleteFromTheMenus() throws InterruptedException {
        Activity activity = openWithResult();
        View root = activity.getWindow().getDecorView();

        text(root, "Copy").performClick();
        // Menu picks run straight after the Copy tap, because pick uses the latest popup.
        pick(R.id.menu_copy_numbers);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(NUMBER, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        text(root, "Copy").performClick();
        pick(R.id.menu_copy_details);
        String details = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied details form a text block that starts with number, status and countries lines
        // and ends with a fixed footer line.
        assertTrue(details, details.startsWith("Number: " + NUMBER + "\nStatus: In transit\nCountries: Germany -> Germany\n"));
        assertTrue(details.endsWith("Powered by www.parcel-tracking.example"));

        text(root, "More").performClick();
        // In the More menu, item 1 opens the QR page with the number, and item 8 asks for
        // confirmation before deleting.
        pick(1);
        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals(NUMBER, qr.getStringExtra("trackNo"));

        text(root, "More").performClick();
        pick(8);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming removes the number from the store and finishes the page.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(dal.findByTrackNo(NUMBER));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editCarrierOpensTheCarrierPageAndItsChoiceIsQueried() throws InterruptedException {
        Activity activity = openWithResult();
        View root = activity.getWindow().getDecorView();

        // rows lays the list out first, so the Change carrier text inside it is shown and can be
        // found.
        rows(activity);
        text(root, "Change carrier").performClick();
        idle();
        Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TrackCarrierSelectActivity.class.getName(), select.getComponent().getClassName());
        assertTrue(select.getBooleanExtra("IS_FIRST_CARRIER", false));

        // The result intent copies the request and adds the chosen id. The page must save it as
        // the first carrier and query again until a row for the new carrier appears.
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, new Intent(select).putExtra("KEY_CARRIER_ID", 1001));
        await(() -> dal.findByTrackNo(NUMBER).getFirstCarrier() == 1001 && rows(activity).contains("USPS"));
    }

    private static View page(Activity activity, String trackNo) {
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        // Searches only the pages the pager has created; the first child that contains the number
        // is taken as its page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (find(pager.getChildAt(i), trackNo) != null) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + trackNo);
    }

    /** Opens the number as a home-list row does and taps its page's header, which queries it. */
    private Activity openQueried(String trackNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackResultActivity.class).putExtra("trackNo", trackNo);
        Activity activity = Robolectric.buildActivity(TrackResultActivity.class, intent).setup().get();
        // The page is found by the number's text rather than by shown text, because it need not be
        // the current page. Its header tap then runs the query.
        View page = page(activity, trackNo);
        ((View) find(page, "Carrier changed").getParent()).performClick();
        await(() -> find(page, "Copy").isShown());
        return activity;
    }

    @Test
    public void pullToRefreshEndsWhenTheQueryHasFinished() throws Exception {
        Activity activity = openWithResult();
        SwipeRefreshLayout pull = find(page(activity, NUMBER), SwipeRefreshLayout.class);
        // The refresh listener is read by reflection, so onRefresh runs as a pull would, with
        // refreshing already set first.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // Right after onRefresh, the tag repository holds an entry for the number. The spinner
        // must then stop once the query finishes.
        assertTrue(ServiceLocator.getInstance().getTagRepository().getTagItems().containsKey(NUMBER));
        await(() -> !pull.isRefreshing());
    }

    @Test
    public void carrierCardsReadTheCarriersTrackingState() {
        List<String> rows = rows(openQueried("RR123456785CN"));
        // This number's card shows Delivered and not Pick up, both taken from the carrier's
        // tracking state.
        assertTrue(rows.toString(), rows.contains("Delivered"));
        assertFalse(rows.contains("Pick up"));
    }

    @Test
    public void headerButtonSaysCloseAndClosesThePage() {
        Activity activity = open();
        // Before any query, the header button reads Close, and tapping it finishes the page.
        find(page(activity, NUMBER), "Close").performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpOpensTheHelpCenterThroughTheManifest() {
        Activity activity = open();
        find(activity.getWindow().getDecorView(), "Help").performClick();
        // Robolectric only records started intents, so the help link is resolved through the
        // manifest and then built as an activity with the resolved class set on it.
        Intent link = shadowOf(activity).getNextStartedActivity();
        ResolveInfo target = activity.getPackageManager().resolveActivity(link, 0);
        Activity help = Robolectric.buildActivity(WebViewActivity.class, link.setClassName(activity, target.activityInfo.name)).setup().get();
        WebView web = find(help.getWindow().getDecorView(), WebView.class);
        assertEquals("https://help.tracker.example/hc/en-us/articles/235533167?from=app", shadowOf(web).getLastLoadedUrl());
        assertNotNull(find(help.getWindow().getDecorView(), "Help center"));
    }

    @Test
    public void secondCarrierChoiceIsQueriedAndKept() {
        Activity activity = openQueried("RR123456785CN");
        rows(activity);
        List<TextView> edits = TestSupport.findAll(activity.getWindow().getDecorView(), TextView.class);
        // Keeps only shown Change carrier texts. Index 1 belongs to the second carrier, so its
        // request carries IS_FIRST_CARRIER false.
        edits.removeIf(v -> !v.isShown() || !"Change carrier".contentEquals(v.getText()));
        edits.get(1).performClick();
        idle();
        Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertFalse(select.getBooleanExtra("IS_FIRST_CARRIER", true));

        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, new Intent(select).putExtra("KEY_CARRIER_ID", 1001));
        await(() -> dal.findByTrackNo("RR123456785CN").getSecondCarrier() == 1001 && rows(activity).contains("USPS"));
        // A second carrier set this way is marked as the user's choice in the store.
        assertTrue(dal.findByTrackNo("RR123456785CN").isSecondCarrierUser());
    }

    @Test
    public void carrierTagAndAdditionalInfoReachThePage() {
        // Update time 3 adds a third saved number, whose query returns a carrier tag and
        // additional info.
        save("1Z999AA10123456784", 3);
        Activity activity = openQueried("1Z999AA10123456784");
        List<String> rows = rows(activity);
        // One row ends with the carrier tag's value after a colon.
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.endsWith(": 9400111899223397623910")));
        find(page(activity, "1Z999AA10123456784"), "More info").performClick();
        idle();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        for (TextView view : TestSupport.findAll(info.getWindow().getDecorView(), TextView.class)) texts.add(view.getText().toString());
        // The value that follows the First tracked label in the dialog must start with a fixed
        // prefix.
        assertTrue(texts.toString(), texts.get(texts.indexOf("First tracked") + 1).startsWith("2026-12-1"));
    }
}
