/*
 * Tests the carrier selection page as the result page's edit-carrier action starts it. editCarrier
 * builds that intent, and KEY_IS_ONLY_READABLE switches between select mode and browse mode. tabs
 * reads the TabLayout titles, and showTab jumps the pager to a page and drains posted work. In
 * select mode, choosing a row finishes with the carrier id and the tracking number, and the choice
 * is remembered across a rebuild of TrackServices. In browse mode a row opens an info dialog. A
 * result from the search page is passed on as this page's own result.
 */
package belmevo.app.ui.track.page.carrierselect;

import static belmevo.app.TestSupport.idle;
import static belmevo.app.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.base.modules.track.services.TrackServices;
import belmevo.app.R;
import belmevo.app.ui.track.page.carriersearch.TrackCarrierSearchActivity;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class TrackCarrierSelectActivityTest {

    /** As the result page's "edit carrier" (navigation 10002) starts it. */
    private static Intent editCarrier(boolean onlyReadable) {
        // These extras mark an edit of the first carrier with a result expected. trackNo is
        // expected back in the result intent.
        return new Intent(RuntimeEnvironment.getApplication(), TrackCarrierSelectActivity.class)
                .putExtra("IS_FIRST_CARRIER", true).putExtra("HAS_RESULT", 1)
                .putExtra("KEY_IS_ONLY_READABLE", onlyReadable).putExtra("trackNo", "RR123456785CN");
    }

    private static List<String> tabs(Activity activity) {
        TabLayout tabs = find(activity.getWindow().getDecorView(), TabLayout.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a null tab text into the string null instead of throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    private static void showTab(Activity activity, int index) {
        // Jumps without smooth scrolling, then idles so the chosen page's views exist before the
        // lookup.
        find(activity.getWindow().getDecorView(), ViewPager.class).setCurrentItem(index, false);
        idle();
    }

    @Test
    public void selectModeReturnsTheChosenCarrierAndRemembersIt() throws Exception {
        Activity activity = Robolectric.buildActivity(TrackCarrierSelectActivity.class, editCarrier(false)).setup().get();
        // Select mode puts a common tab first. Browse mode drops it and adds a regional tab.
        assertEquals(List.of("Common", "All", "Global express"), tabs(activity));

        showTab(activity, 1);
        StickyListHeadersListView list = find(activity.getWindow().getDecorView(), StickyListHeadersListView.class);
        // Row 0 of the All list is the auto-detect entry, so carriers start at row 1. Passing a
        // null convertView makes getView build a fresh row.
        assertEquals("Detect automatically", find(list.getAdapter().getView(0, null, list), TextView.class).getText().toString());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Australia Post", find(row, TextView.class).getText().toString());
        row.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The chosen carrier comes back as id 1008, with the tracking number echoed from the
        // request.
        assertEquals(1008, result.getIntExtra("KEY_CARRIER_ID", 0));
        assertEquals("RR123456785CN", result.getStringExtra("trackNo"));
        // The choice is stored as a string id at the head of the last-carrier list.
        assertEquals("1008", TrackServices.getInstance().getUserPreferences().getLastCarrierIds().get(0));

        // the app restarts: its services are built anew
        Field services = TrackServices.class.getDeclaredField("instance");
        // Clearing the static instance field forces TrackServices to be built again, so the next
        // page must read the remembered carrier from stored preferences.
        services.setAccessible(true);
        services.set(null, null);
        Activity again = Robolectric.buildActivity(TrackCarrierSelectActivity.class, editCarrier(false)).setup().get();
        RecyclerView common = find(again.getWindow().getDecorView(), RecyclerView.class);
        // Measuring and laying out in a fixed box makes the RecyclerView bind its items. The
        // expected count is the common list after the rebuild.
        common.measure(0, 0);
        common.layout(0, 0, 1000, 2000);
        assertEquals(3, common.getAdapter().getItemCount());
    }

    @Test
    public void browseModeShowsAllGroupsAndOpensCarrierInformation() {
        Activity activity = Robolectric.buildActivity(TrackCarrierSelectActivity.class, editCarrier(true)).setup().get();
        assertEquals(List.of("All", "Global express", "Regional express"), tabs(activity));

        StickyListHeadersListView list = find(activity.getWindow().getDecorView(), StickyListHeadersListView.class);
        // In browse mode the first row opens an information dialog and leaves the page open.
        list.getAdapter().getView(0, null, list).performClick();

        assertFalse(activity.isFinishing());
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
    }

    @Test
    public void searchPageChoiceComesBackAsThisPagesChoice() {
        ActivityController<TrackCarrierSelectActivity> controller = Robolectric.buildActivity(TrackCarrierSelectActivity.class, editCarrier(false)).setup();
        Activity activity = controller.get();
        Toolbar toolbar = find(activity.getWindow().getDecorView(), Toolbar.class);
        // Toolbar menu item 1 is the search action, and it is started for a result.
        toolbar.getMenu().performIdentifierAction(1, 0);
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TrackCarrierSearchActivity.class.getName(), search.getComponent().getClassName());

        // The id that the search page returns is forwarded unchanged as this page's result, and
        // the page finishes.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("KEY_CARRIER_ID", 100002));

        assertTrue(activity.isFinishing());
        assertEquals(100002, shadowOf(activity).getResultIntent().getIntExtra("KEY_CARRIER_ID", 0));
    }
}
