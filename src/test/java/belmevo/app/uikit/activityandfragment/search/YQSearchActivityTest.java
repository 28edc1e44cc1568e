/*
 * Robolectric tests drive the search screen and its result page against a tracking DAL seeded with
 * five numbers. They read the outcome from the list adapter's items and from the intents the
 * activity starts. Each test types into search_input, waits with await until the background query
 * has filled search_list, then checks the rows, the row text found by binding tags, and the effect
 * of clicks. The helpers turn the BindingAdapter's items into plain data or track numbers. row
 * needs its position to be laid out, because findViewHolderForAdapterPosition gives null otherwise
 * and itemView then throws.
 */
package belmevo.app.uikit.activityandfragment.search;

import static belmevo.app.TestSupport.layout;
import static belmevo.app.TestSupport.idle;
import static belmevo.app.TestSupport.await;
import static belmevo.app.TestSupport.resetServiceLocator;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import belmevo.app.R;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.module.data.TrackSearchResult;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;
import modules.app.main.core.services.ServiceLocator;
import shared.app.uikit.binder.adapter.BindingAdapter;
import shared.app.uikit.binder.adapter.BindingItem;

@RunWith(RobolectricTestRunner.class)
public class YQSearchActivityTest {
    private RealmExecutor dal;

    @Before
    public void setUp() throws Exception {
        // The locator is reset before the DAL is fetched, so each test starts from the locator's
        // fresh state.
        resetServiceLocator();
        dal = ServiceLocator.getInstance().getTrackingDal();
        // deleteAll leaves only the five numbers saved below. Each one has "rr" in some case in
        // its number or alias (RR123456785CN, Rrose, rr lens, ABRR55555, Carrot), so the query
        // "rr" in the first test matches all five.
        dal.deleteAll();
        // 按更新时间新的在前是 E D C B A, 排序后应为 A B C D E
        save("RR123456785CN", null, 1);
        save("LX987654321DE", "Rrose gift", 2);
        save("YT2412345678901", "Camera rr lens", 3);
        save("ABRR55555", null, 4);
        save("ZZ11111111", "Carrot", 5);
    }

    /**
     * The time is in milliseconds since the epoch, so the update times 1 to 5 only set the
     * relative order of the seeded numbers. The alias may be null.
     */
    private void save(String trackNo, String alias, long time) {
        TrackingDALModel model = new TrackingDALModel(trackNo);
        model.setTrackNoAlias(alias);
        model.setLatestUpdateTime(new Date(time));
        dal.saveModels(model);
    }

    private static List<Object> data(RecyclerView list) {
        List<Object> rows = new ArrayList<>();
        BindingAdapter adapter = (BindingAdapter) list.getAdapter();
        // Only the first getItemCount entries are read, and each row's bound data object is kept
        // whatever its type.
        for (int i = 0; i < adapter.getItemCount(); i++) rows.add(adapter.getItems().get(i).data);
        return rows;
    }

    private static List<String> hits(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        for (Object row : data(list)) {
            // Rows of any other type, such as the header or the add-number row, are skipped.
            if (row instanceof TrackSearchResult) numbers.add(((TrackSearchResult) row).trackingModel.getTrackNo());
        }
        return numbers;
    }

    private static View row(RecyclerView list, int position) {
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void typedQueryShowsRankedHitsAndOpensTheResultPage() throws Exception {
        YQSearchActivity activity = Robolectric.buildActivity(YQSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.search_list);
        ((EditText) activity.findViewById(R.id.search_input)).setText("rr");
        // The query runs in the background, so the test polls until all five hits are shown
        // instead of reading the list right after setText.
        await(() -> hits(list).size() == 5);

        // The expected order follows the ascending update times 1 to 5 given in setUp.
        assertEquals(List.of("RR123456785CN", "LX987654321DE", "YT2412345678901", "ABRR55555", "ZZ11111111"), hits(list));
        // "rr" 不像单号: 没有 "添加" 行; 第一行是标题
        int first = data(list).indexOf(data(list).stream().filter(r -> r instanceof TrackSearchResult).findFirst().get());
        assertEquals(1, first);
        View hit = row(list, first);
        // With no alias set, binding_1 of the hit row shows the track number itself.
        assertEquals("RR123456785CN", ((TextView) hit.findViewWithTag("binding_1")).getText().toString());

        hit.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The result page is checked by class name only, and the number travels in the trackNo
        // extra.
        assertEquals("belmevo.app.ui.track.page.trackresult.TrackResultActivity", started.getComponent().getClassName());
        assertEquals("RR123456785CN", started.getStringExtra("trackNo"));
    }

    @Test
    public void addThisNumberStoresItAndOpensItsResultPage() throws Exception {
        YQSearchActivity activity = Robolectric.buildActivity(YQSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.search_list);
        ((EditText) activity.findViewById(R.id.search_input)).setText("lx 5555-4444 de");
        // At least two rows are needed because the add row sits at position 1.
        await(() -> data(list).size() >= 2);

        View add = row(list, 1);
        // The typed "lx 5555-4444 de" has spaces, a hyphen and lower case. The add row offers it
        // as LX55554444DE, with the letters upper-cased and the separators dropped.
        assertEquals("Track LX55554444DE as a new number", ((TextView) add.findViewWithTag("binding_3")).getText().toString());
        add.performClick();

        TrackingDALModel added = dal.findByTrackNo("LX55554444DE");
        assertNotNull(added);
        // The new number is stored as active, not archived, so it also shows up in
        // getActiveModels.
        assertFalse(added.getArchived());
        assertTrue(dal.getActiveModels().stream().anyMatch(m -> m.getTrackNo().equals("LX55554444DE")));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("LX55554444DE", started.getStringExtra("trackNo"));
    }

    @Test
    public void addThisNumberKeepsTheTrackLimit() throws Exception {
        // These 195 numbers plus the five from setUp make 200 tracked numbers, which the toast
        // below reports as the limit with none left to add.
        for (int i = 0; i < 195; i++) save("AA" + (100000 + i), null, 0);
        YQSearchActivity activity = Robolectric.buildActivity(YQSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.search_list);
        ((EditText) activity.findViewById(R.id.search_input)).setText("lx 5555-4444 de");
        await(() -> data(list).size() >= 2);
        row(list, 1).performClick();

        // At the limit, the click neither stores the number nor opens a page; it only shows the
        // toast.
        assertNull(dal.findByTrackNo("LX55554444DE"));
        assertEquals("You are tracking 200 numbers; only 0 more can be added.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyQueryShowsHistoryChipsThatOpenTheResultPage() throws Exception {
        // Opening and then destroying the result page for "camera" leaves that text in the search
        // history, which the empty search screen then shows as a chip.
        Intent intent = new Intent().putExtra("text", "camera");
        ActivityController<YQSearchResultActivity> result = Robolectric.buildActivity(YQSearchResultActivity.class, intent).setup();
        result.destroy();

        YQSearchActivity activity = Robolectric.buildActivity(YQSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.search_list);
        // With no query the list has three rows, and the history chips sit in their own nested
        // list inside row 1.
        assertEquals(3, data(list).size());
        RecyclerView chips = row(list, 1).findViewWithTag("binding_20");
        // The nested list is measured and laid out by hand at 1080 by 400 so that it creates a
        // view holder for its first chip. Without a layout, findViewHolderForAdapterPosition gives
        // null.
        chips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 1080, 400);
        View chip = chips.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("camera", ((TextView) chip.findViewWithTag("binding_1")).getText().toString());

        chip.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YQSearchResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("camera", started.getStringExtra("text"));
        // Choosing a chip replaces the search screen: it starts the result page with the chip's
        // text and finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultPageSearchesItsTextWithFullRows() throws Exception {
        Intent intent = new Intent().putExtra("text", "Camera");
        YQSearchResultActivity activity = Robolectric.buildActivity(YQSearchResultActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.search_list);
        // Only YT2412345678901 has "camera" in its alias ("Camera rr lens"), and "Carrot" does not
        // match, so exactly one hit is expected.
        await(() -> hits(list).size() == 1);
        assertEquals(List.of("YT2412345678901"), hits(list));
        // Opening the result page also records its text in the history, as typed, at index 0.
        assertEquals("Camera", ServiceLocator.getInstance().getHistoryRepository().getHistory().get(0));
    }

    @Test
    public void cancelledSearchDoesNotDeliverOverAClearedQuery() throws Exception {
        YQSearchActivity activity = Robolectric.buildActivity(YQSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.search_list);
        EditText input = activity.findViewById(R.id.search_input);
        input.setText("rr");
        // 查询已在后台完成并把结果投递到主线程, 但还没执行
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        // The loop above polls up to 200 times at 10 ms, about two seconds, until the main looper
        // has a queued message. That means the background query has posted its result but the
        // result has not run yet.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        // Clearing the input before that message runs must make the activity drop the stale
        // result, so after idle the list holds no hits.
        input.setText("");
        idle();
        assertTrue(hits(list).isEmpty());
    }
}
