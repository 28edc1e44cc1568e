/*
 * Robolectric tests open the main activity on its home deep link against a local TrackQueryServer
 * and a seeded tracking DAL. They check the track page's two lists: tab 0 holds active numbers and
 * tab 1 archived ones. start shows the first pager page, and tab, rows, row and text read each
 * list through its data binding and the binding tags of its row views. Tests drive refreshes, the
 * filter and row menus through the dialogs these open. Afterwards they check the DAL, the
 * settings, the refresh times and the tag repository.
 */
package lib.app.modules.track.ui.home;

import static belmevo.app.TestSupport.layout;
import static belmevo.app.TestSupport.await;
import static belmevo.app.TestSupport.idle;
import static belmevo.app.TestSupport.resetServiceLocator;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import belmevo.app.R;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;
import lib.common.widgets.binding.list.ListItem;
import modules.app.main.core.databinding.TrackMainLayoutBinding;
import modules.app.main.core.router.home.RefreshTimes;
import modules.app.main.core.services.ServiceLocator;
import modules.app.ui.binding.list.ItemAdapter;
import server.track.TrackQueryServer;

@RunWith(RobolectricTestRunner.class)
public class TrackFragmentTest {
    private TrackQueryServer server;
    private RealmExecutor dal;
    private AppCompatActivity activity;
    /**
     * A test may call start more than once. Each controller is kept here so tearDown closes all of
     * them, not just the latest one held in activity.
     */
    private final List<ActivityController<YQMainActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server is started before the services are reset. It is stopped only after every
        // opened activity has been destroyed in tearDown.
        server = TrackQueryServer.start();
        resetServices();
        dal.deleteAll();
        // This gives two active numbers, RR with update time 3 and LX with 5, and one archived
        // number, YT.
        save("RR123456785CN", false, 3);
        save("LX987654321DE", false, 5);
        save("YT2412345678901", true, 1);
    }

    @After
    public void tearDown() {
        for (ActivityController<YQMainActivity> controller : opened) controller.pause().stop().destroy();
        server.stop();
    }

    private void resetServices() throws Exception {
        resetServiceLocator();
        dal = ServiceLocator.getInstance().getTrackingDal();
    }

    private void save(String trackNo, boolean archived, long time) {
        TrackingDALModel model = new TrackingDALModel(trackNo);
        model.setArchived(archived);
        model.setLatestUpdateTime(new Date(time));
        dal.saveModels(model);
    }

    private static final String HOME = "belmevo://m.tracker.example/";

    /** 主页面按首页链接打开, 单号页是第一页 */
    private TrackFragment start(String url) {
        ActivityController<YQMainActivity> controller = Robolectric.buildActivity(YQMainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        opened.add(controller);
        activity = controller.get();
        idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        // instantiateItem only creates or finds the page fragment at position 0. finishUpdate
        // completes the pager's pending update, and the idle after it lets the fragment build its
        // views.
        TrackFragment fragment = (TrackFragment) pager.getAdapter().instantiateItem(pager, 0);
        pager.getAdapter().finishUpdate(pager);
        idle();
        return fragment;
    }

    private TrackMainLayoutBinding tab(int index) {
        ViewGroup lists = activity.findViewById(R.id.track_home_lists);
        // Child 0 of track_home_lists is the active list and child 1 the archived one. Each
        // child's binding gives its recycler view, refresh layout and other views.
        return DataBindingUtil.getBinding(lists.getChildAt(index));
    }

    /** 列表的行: 单号行为单号, 其余为布局名 */
    private List<String> rows(int tab) {
        List<String> rows = new ArrayList<>();
        for (ListItem item : ((ItemAdapter) tab(tab).recyclerView.getAdapter()).getItems()) {
            // Track rows hold a Pair whose first element is the track number. Other rows, such as
            // a filter header or an empty placeholder, are named by their layout resource, for
            // example item_track_main_filter.
            rows.add(item.layoutId == R.layout.item_track_main ? (String) ((Pair) item.data).first
                    : activity.getResources().getResourceEntryName(item.layoutId));
        }
        return rows;
    }

    private View row(int tab, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and
        // itemView then throws.
        return layout(tab(tab).recyclerView).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int index) {
        return ((TextView) row.findViewWithTag("binding_" + index)).getText().toString();
    }

    private void menu(int tab, int position, int action) {
        // binding_10 opens the row's menu dialog, and action is the index of the item to click.
        // The tests use 0 to archive or restore, 1 to move to the top, 2 to set an alias and 3 to
        // delete.
        row(tab, position).findViewWithTag("binding_10").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
        idle();
    }

    private static void confirm() {
        // Clicks the positive button of the latest dialog, for the steps that ask before acting.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void homeShowsBothListsRefreshesThemAndOpensARow() throws Exception {
        start(HOME);
        // Active rows are newest first, so LX (time 5) comes before RR (time 3). YT is archived
        // and sits in tab 1.
        assertEquals(List.of("LX987654321DE", "RR123456785CN"), rows(0));
        assertEquals(List.of("YT2412345678901"), rows(1));

        // 从未刷新过: 打开即自动刷新前一批单号, 查询结果合并进数据库并显示
        await(() -> Integer.valueOf(1).equals(dal.findByTrackNo("RR123456785CN").getTrackRet()));
        // Row 1 is RR. Its status text in binding_3 appears only after the server's result has
        // been merged.
        await(() -> "Delivered".equals(text(row(0, 1), 3)));
        View delivered = row(0, 1);
        assertEquals("Paris, Delivered", text(delivered, 7));
        assertEquals("China Post / La Poste", text(delivered, 5));
        assertEquals(View.VISIBLE, delivered.findViewWithTag("binding_11").getVisibility());
        assertEquals(1006, dal.findByTrackNo("RR123456785CN").getFirstCarrier());
        // The archived number is not queried, so its trackRet stays null.
        assertNull(dal.findByTrackNo("YT2412345678901").getTrackRet());
        assertFalse(tab(0).refreshLayout.isRefreshing());

        delivered.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("belmevo.app.ui.track.page.trackresult.TrackResultActivity", started.getComponent().getClassName());
        assertEquals("RR123456785CN", started.getStringExtra("trackNo"));
    }

    private void pull() throws Exception {
        // Calls the refresh listener through reflection on SwipeRefreshLayout's private mListener,
        // so it depends on that field name. Calling the listener directly does not turn the
        // spinner on.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab(0).refreshLayout)).onRefresh();
    }

    @Test
    public void autoRefreshWaitsFiveMinutesAndSyncsTheFirstBatch() throws Exception {
        // Four minutes ago is inside the five-minute wait. Opening the page therefore leaves the
        // saved time as it is and queues no numbers in the tag repository.
        String fourMinutesAgo = String.valueOf(System.currentTimeMillis() - 4 * 60_000);
        RefreshTimes.saveLastRefresh(fourMinutesAgo);
        start(HOME);
        assertEquals(fourMinutesAgo, RefreshTimes.getLastRefresh());
        assertTrue(ServiceLocator.getInstance().getTagRepository().getTagItems().isEmpty());

        // Six minutes ago is past the wait, so opening the page refreshes and moves the saved time
        // to within the last minute.
        RefreshTimes.saveLastRefresh(String.valueOf(System.currentTimeMillis() - 6 * 60_000));
        start(HOME);
        assertTrue(Long.parseLong(RefreshTimes.getLastRefresh()) > System.currentTimeMillis() - 60_000);
        await(() -> Integer.valueOf(1).equals(dal.findByTrackNo("LX987654321DE").getTrackRet()));

        // 拉下刷新只同步列表的前 40 个
        await(() -> ServiceLocator.getInstance().getTagRepository().getTagItems().isEmpty());
        // The wait above empties the tag repository first, so after the pull its keys hold only
        // the batch that the pull queued.
        List<TrackingDALModel> many = new ArrayList<>();
        for (int i = 0; i < 45; i++) {
            TrackingDALModel model = new TrackingDALModel("AA" + (100000 + i));
            // Update times 100 to 144 are newer than the seeded 3 and 5, so these 45 numbers fill
            // the top of the active list, which now has 47 rows.
            model.setLatestUpdateTime(new Date(100 + i));
            many.add(model);
        }
        dal.saveModels(many.toArray(new TrackingDALModel[0]));
        idle();
        pull();
        // This is read right after pull, before the query completes: the queued numbers are
        // exactly the first 40 rows of the active list.
        assertEquals(new java.util.HashSet<>(rows(0).subList(0, 40)), ServiceLocator.getInstance().getTagRepository().getTagItems().keySet());
        await(() -> ServiceLocator.getInstance().getTagRepository().getTagItems().isEmpty());
    }

    @Test
    public void pullToRefreshSyncsAndEndsTheSpinner() throws Exception {
        // A last refresh of now stops the automatic refresh, so LX is still unqueried when the
        // page opens.
        RefreshTimes.saveLastRefresh(String.valueOf(System.currentTimeMillis()));
        start(HOME);
        assertNull(dal.findByTrackNo("LX987654321DE").getTrackRet());

        SwipeRefreshLayout layout = tab(0).refreshLayout;
        assertTrue(layout.isEnabled());
        // The spinner is turned on by hand because pull only calls the listener. The test then
        // checks that the spinner goes off when the query ends.
        layout.setRefreshing(true);
        pull();
        // 查询中: 行显示更新中, 列表上方显示进度条
        assertEquals(View.VISIBLE, row(0, 0).findViewWithTag("binding_12").getVisibility());
        assertEquals(View.VISIBLE, tab(0).view(22).getVisibility());

        await(() -> Integer.valueOf(1).equals(dal.findByTrackNo("LX987654321DE").getTrackRet()));
        await(() -> !layout.isRefreshing());
        assertEquals(10, dal.findByTrackNo("LX987654321DE").getPackageState());
        assertEquals(View.GONE, row(0, 0).findViewWithTag("binding_12").getVisibility());
        assertEquals(View.GONE, tab(0).view(22).getVisibility());
        // Pull-to-refresh is enabled only on the active tab; the archived tab's layout is
        // disabled.
        assertFalse(tab(1).refreshLayout.isEnabled());
    }

    @Test
    public void filterIsChosenKeptInSettingsAndSurvivesARestart() throws Exception {
        TrackingDALModel unread = dal.findByTrackNo("RR123456785CN");
        // RR is the only active number marked unread, so the Unread filter keeps it alone.
        unread.setHadRead(false);
        dal.saveModels(unread);
        RefreshTimes.saveLastRefresh(String.valueOf(System.currentTimeMillis()));
        start(HOME);

        activity.findViewById(R.id.track_home_filter).performClick();
        // Item 1 of the filter dialog is Unread, and it is saved in settings as {"type":1}.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals(List.of("item_track_main_filter", "RR123456785CN"), rows(0));
        assertEquals("Filter: Unread", text(row(0, 0), 1));
        assertEquals("{\"type\":1}", ServiceLocator.getInstance().getSettings().getFilterJson());

        // Resetting the services and starting a second activity stands for a restart. The filter
        // comes back from settings and applies to both lists, which leaves the archived one with
        // only its empty placeholder.
        resetServices();
        start(HOME);
        assertEquals(List.of("item_track_main_filter", "RR123456785CN"), rows(0));
        assertEquals(List.of("item_track_main_filter", "item_track_main_empty"), rows(1));

        // 高级过滤 (20009): 按状态
        activity.findViewById(R.id.track_home_filter).performClick();
        // Item 4 opens a second dialog whose item 0 picks a state. No seeded number matches it, so
        // the list shows only the header and the empty row.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(List.of("item_track_main_filter", "item_track_main_empty"), rows(0));
        assertEquals("Filter: Advanced filter", text(row(0, 0), 1));

        // binding_6 on the filter header clears the filter: both active numbers return and the
        // saved filter JSON becomes null.
        row(0, 0).findViewWithTag("binding_6").performClick();
        idle();
        assertEquals(List.of("LX987654321DE", "RR123456785CN"), rows(0));
        assertNull(ServiceLocator.getInstance().getSettings().getFilterJson());
    }

    @Test
    public void rowMenuArchivesRestoresBumpsRenamesAndDeletes() throws Exception {
        RefreshTimes.saveLastRefresh(String.valueOf(System.currentTimeMillis()));
        start(HOME);

        // 归档: 归档列表不空时直接归档
        menu(0, 1, 0);
        assertEquals(List.of("LX987654321DE"), rows(0));
        assertTrue(dal.findByTrackNo("RR123456785CN").getArchived());
        // Archiving also marks the number as read.
        assertTrue(dal.findByTrackNo("RR123456785CN").getHadRead());

        // 恢复
        menu(1, 0, 0);
        // After the restore RR comes before LX, even though LX's saved update time 5 is newer than
        // RR's 3.
        assertEquals(List.of("RR123456785CN", "LX987654321DE"), rows(0));

        // 置顶
        menu(0, 1, 1);
        // Moving row 1 (LX) to the top puts it first again.
        assertEquals(List.of("LX987654321DE", "RR123456785CN"), rows(0));

        // 备注 (10003)
        menu(0, 0, 2);
        // The alias dialog's view is the EditText itself. After confirming, the alias shows in
        // binding_1 and the number below it in binding_2.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Camera");
        confirm();
        assertEquals("Camera", text(row(0, 0), 1));
        assertEquals("LX987654321DE", text(row(0, 0), 2));

        // 删除要确认 (20003)
        menu(0, 0, 3);
        // Nothing is deleted until the confirmation is clicked.
        assertEquals(2, rows(0).size());
        confirm();
        assertEquals(List.of("RR123456785CN"), rows(0));
        assertNull(dal.findByTrackNo("LX987654321DE"));
    }

    @Test
    public void firstArchiveAsksOnceAndRestoreKeepsTheTrackLimit() throws Exception {
        // Deleting the only archived number empties the archive list, so the first archive must
        // ask for confirmation.
        dal.deleteModels(dal.findByTrackNo("YT2412345678901"));
        RefreshTimes.saveLastRefresh(String.valueOf(System.currentTimeMillis()));
        start(HOME);

        menu(0, 0, 0);
        // Until it is confirmed, both numbers stay in the active list.
        assertEquals(2, rows(0).size());
        confirm();
        assertEquals(List.of("RR123456785CN"), rows(0));
        // After one confirmed archive the setting is cleared, so later archives go through without
        // asking.
        assertFalse(ServiceLocator.getInstance().getSettings().isArchiveConfirmRequired());

        List<TrackingDALModel> many = new ArrayList<>();
        // These 199 new active numbers plus RR make 200, so restoring LX would pass the limit. The
        // toast is shown instead and LX stays archived.
        for (int i = 0; i < 199; i++) {
            TrackingDALModel model = new TrackingDALModel("AA" + (100000 + i));
            model.setLatestUpdateTime(new Date(0));
            many.add(model);
        }
        dal.saveModels(many.toArray(new TrackingDALModel[0]));
        idle();
        menu(1, 0, 0);
        assertEquals("You are tracking 200 numbers; only 0 more can be added.", ShadowToast.getTextOfLatestToast());
        assertTrue(dal.findByTrackNo("LX987654321DE").getArchived());
    }

    @Test
    public void trackTabBadgeCountsUnreadActiveNumbers() {
        for (String no : List.of("RR123456785CN", "LX987654321DE", "YT2412345678901")) {
            TrackingDALModel model = dal.findByTrackNo(no);
            model.setHadRead(false);
            dal.saveModels(model);
        }
        RefreshTimes.saveLastRefresh(String.valueOf(System.currentTimeMillis()));
        start(HOME);
        // The badge is found by position, as child 2 of the first item in R.id.list, so it depends
        // on that item's layout.
        TextView badge = (TextView) ((ViewGroup) ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(0)).getChildAt(2);
        // All three numbers are unread, but the badge shows 2: only the two active ones count, not
        // the archived YT.
        assertEquals("2", badge.getText().toString());

        TrackingDALModel read = dal.findByTrackNo("LX987654321DE");
        read.setHadRead(true);
        dal.saveModels(read);
        // idle lets the DAL change reach the badge before it is read again.
        idle();
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void urlArgumentIsRouted() {
        RefreshTimes.saveLastRefresh(String.valueOf(System.currentTimeMillis()));
        // A trackNo query parameter on the home link opens the result page for that number at
        // start.
        start(HOME + "?trackNo=LX987654321DE");
        assertEquals("LX987654321DE", shadowOf(activity).getNextStartedActivity().getStringExtra("trackNo"));

        start(HOME);
        // Without the parameter nothing is started. activity now holds the second main activity,
        // so this checks only that one.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.track_home_search).performClick();
        assertEquals(YQSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
