/*
 * Robolectric tests for the Deals tab of the main screen. Setup opens the main activity from a
 * view intent, taps the Deals entry, and finds the fragment, the bottom bar's behavior and the
 * embedded Flutter route. Each test then drives Flutter calls, account changes or a campaign check
 * through those handles, and teardown destroys the activity.
 */
package app.deals.flutter;

import static belmevo.app.TestSupport.idle;
import static belmevo.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.deals.R;
import belmevo.app.TestSupport;
import belmevo.app.fundamental.Tools.messaging.MessageCenter;
import belmevo.app.ui.flutter.common.FlutterSide;
import belmevo.app.ui.flutter.common.RouteFragment;
import belmevo.app.ui.flutter.common.inject.AppComponent;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.uikit.widget.coordinator.BottomNavigationBehavior;
import io.flutter.plugin.common.FlutterException;
import modules.app.user.account.AccountManager;
import server.parcels.ParcelsSiteServer;

@RunWith(RobolectricTestRunner.class)
public class DealsMainFragmentTest {
    /**
     * All four handles are set in openDealsTab before each test.
     */
    private ActivityController<YQMainActivity> main;
    private DealsMainFragment fragment;
    private BottomNavigationBehavior behavior;
    private FlutterSide flutter;

    @Before
    public void openDealsTab() {
        // setup runs the activity up to resumed, and the list's second child is then clicked to
        // open the Deals tab.
        main = Robolectric.buildActivity(YQMainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.tracker.example/"))).setup();
        ((RecyclerView) main.get().findViewById(R.id.list)).getChildAt(1).performClick();
        // Runs queued main-thread work so that the fragment exists before it is searched for.
        idle();
        fragment = find(main.get().getSupportFragmentManager().getFragments());
        View bar = main.get().findViewById(R.id.bottom_navigation);
        // The behavior that controls the bar's slide state sits on the bar's CoordinatorLayout
        // params.
        behavior = (BottomNavigationBehavior) ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior();
        RouteFragment route = (RouteFragment) fragment.getChildFragmentManager().findFragmentByTag("DealsMainFlutterFragment");
        // The route fragment must start at the deals route with isPad=false.
        assertEquals("trackapp://deals.parcels.example?isPad=false", route.getInitialRoute());
        // Wraps the route's engine so that tests can call methods and collect events.
        flutter = new FlutterSide(route.getFlutterEngine());
    }

    private static DealsMainFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // Searches depth first through the child managers, and the first match wins.
            DealsMainFragment found = f instanceof DealsMainFragment ? (DealsMainFragment) f : find(f.getChildFragmentManager().getFragments());
            if (found != null) return found;
        }
        return null;
    }

    @After
    public void closeMainScreen() {
        // Runs the rest of the lifecycle so that each test starts from a new activity.
        main.pause().stop().destroy();
    }

    @Test
    public void flutterHidesAndShowsTheTabBar() throws Exception {
        // A successful call returns null, and hiding the bar sets slide state 1.
        assertNull(flutter.call("METHOD_TYPE_NAVIGATOR", "_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", new JSONObject().put("isHidden", true)));
        assertEquals(1, behavior.getSlideState());
        assertNull(flutter.call("METHOD_TYPE_NAVIGATOR", "_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", new JSONObject().put("isHidden", false)));
        // Showing the bar again sets slide state 2.
        assertEquals(2, behavior.getSlideState());
        // Without isHidden, the call comes back as a FlutterException.
        assertTrue(flutter.call("METHOD_TYPE_NAVIGATOR", "_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", new JSONObject()) instanceof FlutterException);
    }

    @Test
    public void loginChangesReachFlutter() throws Exception {
        // Listening starts before sign-in so that the sign-in event is captured.
        flutter.listen();
        AccountManager.getInstance().signIn(new AccountManager.User("u-9", "u9@mail.example"));
        idle();
        // Sign-in sends the uid in the latest event; sign-out then sends an empty one.
        assertEquals("u-9", lastLoginEventUid());
        AccountManager.getInstance().signOut();
        idle();
        assertEquals("", lastLoginEventUid());
    }

    private String lastLoginEventUid() throws Exception {
        // Reads only the newest event, so earlier events are ignored.
        JSONObject event = (JSONObject) flutter.events.get(flutter.events.size() - 1);
        return event.getJSONObject("UserLoginStateChange").getString("UID");
    }

    @Test
    public void openingTheTabClearsTheCampaignBadge() throws Exception {
        // A local server answers the config fetch, and finally stops it even when an assertion
        // fails.
        ParcelsSiteServer server = ParcelsSiteServer.start();
        try {
            AppComponent component = AppComponent.getInstance();
            // Resets the stored deals code, sets DEVICE_PHRASE and clears the badge, so that only
            // the fetch can raise it.
            component.getPreferenceStore().setDealsMainCode(0);
            component.getPreferenceStore().putInt("DEVICE_PHRASE", 30);
            MessageCenter.getInstance().setCount("Deals", 0);
            component.getConfigLoader().fetchRemoteConfig();
            // The fetch finishes asynchronously; the badge reaching 1 shows that the campaign was
            // applied.
            await(() -> MessageCenter.getInstance().getCount("Deals") == 1);
            assertTrue(component.getCampaignChecker().isCampaignActive());
            // a main screen opened now shows the campaign's artwork on its Deals tab
            ActivityController<YQMainActivity> next = Robolectric.buildActivity(YQMainActivity.class, main.getIntent()).setup();
            // The artwork loads asynchronously, so the check waits until it is visible with a
            // drawable.
            ImageView art = TestSupport.find(((RecyclerView) next.get().findViewById(R.id.list)).getChildAt(1), ImageView.class);
            TestSupport.await(() -> art.getVisibility() == View.VISIBLE && art.getDrawable() != null);
            // The second activity is closed before the tab visit so that only the first screen
            // remains.
            next.pause().stop().destroy();
            // Marks the fragment as visible, as opening the tab does.
            fragment.setUserVisibleHint(true);
            idle();
            // Showing the tab clears the badge and ends the campaign.
            assertEquals(0, MessageCenter.getInstance().getCount("Deals"));
            assertFalse(component.getCampaignChecker().isCampaignActive());
        } finally {
            server.stop();
        }
    }
}
