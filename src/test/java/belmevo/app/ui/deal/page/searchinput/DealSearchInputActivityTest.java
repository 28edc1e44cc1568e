/*
 * Robolectric tests of the deal search input page against a DealsApiServer started for each test.
 * An empty query lists hot keywords and stored history, while typing shows suggestions and a
 * result preview. A chip, a suggestion or the search key opens DealSearchResultActivity with that
 * text. The helpers read the page as text by walking its RecyclerView rows and nested lists, so
 * assertions compare what a user would see, in order.
 */
package belmevo.app.ui.deal.page.searchinput;

import static belmevo.app.TestSupport.await;
import static belmevo.app.TestSupport.find;
import static belmevo.app.TestSupport.findAll;
import static belmevo.app.TestSupport.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.databinding.R;
import belmevo.app.TestSupport;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import lib.app.ui.deal.support.service.DealsServices;
import server.deals.DealsApiServer;

@RunWith(RobolectricTestRunner.class)
public class DealSearchInputActivityTest {
    private DealsApiServer server;
    private ActivityController<DealSearchInputActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = DealsApiServer.startAndMap();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DealSearchInputActivity open() {
        controller = Robolectric.buildActivity(DealSearchInputActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DealSearchInputActivity.class));
        return controller.setup().get();
    }

    private static RecyclerView list(Activity activity) {
        // Every read goes through layout first, so the children read come from a fresh layout
        // pass.
        return layout((RecyclerView) activity.findViewById(R.id.search_list));
    }

    /** The texts of the page's rows, in order (a chip group gives its chips). */
    private static List<String> rows(Activity activity) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
        return texts;
    }

    /**
     * Walks a row depth first. A view that is not VISIBLE is skipped along with all its children,
     * and nested RecyclerViews are laid out before being entered. Each non-empty TextView adds its
     * text before its own children are visited, so a heading with a chip group gives "Hot
     * searches", "wireless", "shoes" and so on.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) layout((RecyclerView) view);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /**
     * Searches row by row, laying out any nested lists in a row first so chips inside them can be
     * found. The failure message lists every visible text, showing what was there instead.
     */
    private static View rowWithText(Activity activity, String text) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            findAll(list.getChildAt(i), RecyclerView.class).forEach(TestSupport::layout);
            View found = find(list.getChildAt(i), text);
            if (found != null) return found;
        }
        throw new AssertionError("no row " + text + " in " + rows(activity));
    }

    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_input)).setText(text);
    }

    @Test
    public void emptyQueryShowsHotKeywordsAndHistoryAndAChipSearches() {
        // History is seeded before open() so that the first render already includes "lamp".
        DealsServices.getInstance().getHistoryStore().add("lamp");
        DealSearchInputActivity activity = open();
        await(() -> rows(activity).contains("Hot searches"));
        List<String> rows = rows(activity);
        // The expected order is the hot heading, its five keywords, the Clear history row, and
        // then the stored entries.
        assertEquals(List.of("Hot searches", "wireless", "shoes", "phone case", "laptop", "backpack", "Clear history", "lamp"), rows);

        // Tapping a keyword chip starts the result page with that keyword as the text extra and
        // finishes this page.
        rowWithText(activity, "shoes").performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(DealSearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("shoes", result.getStringExtra("text"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typedQueryShowsPromptsAndResultPreviewAndLogsTheSearch() {
        DealSearchInputActivity activity = open();
        // The trailing partial word still matches, so "wireless m" must bring "Wireless mouse" as
        // the first row under the suggestions heading.
        type(activity, "wireless m");
        await(() -> rows(activity).contains("Top 10 suggestions") && rows(activity).contains("Products"));
        List<String> rows = rows(activity);
        assertEquals("Top 10 suggestions", rows.get(0));
        assertEquals("Wireless mouse", rows.get(1));
        assertTrue(rows.contains("No results"));
        // Both analytics events are checked through the "Event" log tag: a search event naming the
        // query, and a view_item event carrying search_term.
        assertTrue(ShadowLog.getLogsForTag("Event").stream().anyMatch(l -> l.msg.startsWith("search ") && l.msg.contains("wireless m")));
        assertTrue(ShadowLog.getLogsForTag("Event").stream().anyMatch(l -> l.msg.startsWith("view_item ") && l.msg.contains("search_term=wireless m")));

        rowWithText(activity, "Wireless mouse").performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(DealSearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Wireless mouse", result.getStringExtra("text"));
    }

    @Test
    public void clearingTheQueryDropsTheAnswersStillOnTheirWay() {
        DealSearchInputActivity activity = open();
        type(activity, "lamp");
        // Clearing right after typing leaves the "lamp" request in flight. After a full second of
        // wall time, its answer must not have replaced the hot keywords.
        type(activity, "");
        long later = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > later);
        assertTrue(rows(activity).contains("Hot searches"));
        assertFalse(rows(activity).contains("Desk lamp"));
    }

    @Test
    public void searchKeyOpensTheDealResults() {
        DealSearchInputActivity activity = open();
        type(activity, "lamp");
        ((EditText) activity.findViewById(R.id.search_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Sending the search action to the input starts the results page straight away with the
        // typed text, without waiting for suggestions.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(DealSearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("lamp", result.getStringExtra("text"));
    }

    @Test
    public void clearHistoryAsksThenClears() {
        DealsServices.getInstance().getHistoryStore().add("lamp");
        DealSearchInputActivity activity = open();
        // Once the row appears, the click goes to the parent of the "Clear history" text rather
        // than to the text view itself.
        await(() -> rows(activity).contains("Clear history"));
        ((View) rowWithText(activity, "Clear history").getParent()).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(YQFragmentActivity.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals("Clear search history?", ask.intent.getStringExtra("TITLE"));
        // Answering the confirmation page with RESULT_OK and ACTION_TYPE 1 confirms it. The
        // history rows then disappear and the store is emptied.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().putExtra("ACTION_TYPE", 1));
        await(() -> !rows(activity).contains("lamp"));
        assertTrue(DealsServices.getInstance().getHistoryStore().getAll().isEmpty());
    }

    @Test
    public void failedPreviewShowsRetryThatLoadsAgain() {
        // The deals host is read from this system property. Changing it before the first load
        // makes the preview fail, and restoring the server's base URL before Retry lets the reload
        // bring "Desk lamp".
        System.setProperty("host." + DealsApiServer.DEALS_HOST, "http://127.0.0.1:1");
        DealSearchInputActivity activity = open();
        type(activity, "lamp");
        await(() -> rows(activity).contains("Retry"));
        System.setProperty("host." + DealsApiServer.DEALS_HOST, server.getBaseUrl());
        rowWithText(activity, "Retry").performClick();
        await(() -> rows(activity).contains("Desk lamp"));
    }
}
