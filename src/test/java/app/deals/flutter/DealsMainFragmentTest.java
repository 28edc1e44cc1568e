package app.deals.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.deals.R;
import belmevo.app.fundamental.Tools.messaging.MessageCenter;
import belmevo.app.ui.flutter.common.FlutterSide;
import belmevo.app.ui.flutter.common.RouteFragment;
import belmevo.app.ui.flutter.common.inject.AppComponent;
import belmevo.app.uikit.widget.coordinator.BottomNavigationBehavior;
import io.flutter.plugin.common.FlutterException;
import modules.app.user.account.AccountManager;
import server.parcels.ParcelsSiteServer;

@RunWith(RobolectricTestRunner.class)
public class DealsMainFragmentTest {
    private DealsMainFragment fragment;
    private BottomNavigationBehavior behavior;
    private FlutterSide flutter;

    @Before
    public void showDealsTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoordinatorLayout root = new CoordinatorLayout(activity);
        FrameLayout tab = new FrameLayout(activity);
        tab.setId(View.generateViewId());
        root.addView(tab);
        View bar = new View(activity);
        bar.setId(R.id.bottom_navigation);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, 56);
        behavior = new BottomNavigationBehavior();
        params.setBehavior(behavior);
        root.addView(bar, params);
        activity.setContentView(root);
        fragment = new DealsMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(tab.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RouteFragment route = (RouteFragment) fragment.getChildFragmentManager().findFragmentByTag("DealsMainFlutterFragment");
        assertEquals("trackapp://deals.parcels.example?isPad=false", route.getInitialRoute());
        flutter = new FlutterSide(route.getFlutterEngine());
    }

    @Test
    public void flutterHidesAndShowsTheTabBar() throws Exception {
        assertNull(flutter.call("METHOD_TYPE_NAVIGATOR", "_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", new JSONObject().put("isHidden", true)));
        assertEquals(1, behavior.getSlideState());
        assertNull(flutter.call("METHOD_TYPE_NAVIGATOR", "_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", new JSONObject().put("isHidden", false)));
        assertEquals(2, behavior.getSlideState());
        assertTrue(flutter.call("METHOD_TYPE_NAVIGATOR", "_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", new JSONObject()) instanceof FlutterException);
    }

    @Test
    public void loginChangesReachFlutter() throws Exception {
        flutter.listen();
        AccountManager.getInstance().signIn(new AccountManager.User("u-9", "u9@mail.example"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u-9", lastLoginEventUid());
        AccountManager.getInstance().signOut();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", lastLoginEventUid());
    }

    private String lastLoginEventUid() throws Exception {
        JSONObject event = (JSONObject) flutter.events.get(flutter.events.size() - 1);
        return event.getJSONObject("UserLoginStateChange").getString("UID");
    }

    @Test
    public void openingTheTabClearsTheCampaignBadge() throws Exception {
        ParcelsSiteServer server = ParcelsSiteServer.start(0);
        try {
            AppComponent component = AppComponent.getInstance();
            component.getRepository().setDealsMainCode(0);
            MessageCenter.getInstance().setCount("Deals", 0);
            component.getSession().fetchRemoteConfig();
            FlutterSide.waitFor(() -> MessageCenter.getInstance().getCount("Deals") == 1);
            assertTrue(component.getTrackingService().isCampaignActive());
            fragment.setUserVisibleHint(true);
            assertEquals(0, MessageCenter.getInstance().getCount("Deals"));
            assertFalse(component.getTrackingService().isCampaignActive());
        } finally {
            server.stop();
        }
    }
}
