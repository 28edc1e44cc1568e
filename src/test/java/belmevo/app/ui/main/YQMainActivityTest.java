/*
 * Robolectric tests for the main screen. open checks that the manifest routes a deep link to
 * YQMainActivity, then builds and sets up the activity with that link and records its controller
 * so the @After method can end it. Helpers read the pager, a tab view from the tab bar's
 * RecyclerView, and the fragment for a page position. The tests cover which tab a link selects at
 * start and through newIntent, the view model's routing on its own, tab clicks and system bar
 * styling, tablet centring, unread badges, the language-dependent extra tab, and back.
 */
package belmevo.app.ui.main;

import static belmevo.app.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.Tools.messaging.MessageCenter;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.ui.user.page.dhl.DHLWebActivity;
import lib.app.modules.track.ui.home.TrackFragment;

@RunWith(RobolectricTestRunner.class)
public class YQMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller built through open, so closeMainScreens can end them all. An activity
     * built any other way is not cleaned up.
     */
    private final List<ActivityController<YQMainActivity>> opened = new ArrayList<>();

    /** App singletons outlive a test: ending the activities lets their pages unregister. */
    @After
    public void closeMainScreens() {
        for (ActivityController<YQMainActivity> controller : opened) {
            // Walks down in lifecycle order from the resumed state that setup left the activity
            // in.
            controller.pause().stop().destroy();
        }
    }

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private ActivityController<YQMainActivity> open(String url) {
        Intent intent = link(url);
        // Fails first if the manifest's intent filters would hand this link to another activity,
        // so each test also covers the real link routing.
        assertEquals(YQMainActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<YQMainActivity> controller = Robolectric.buildActivity(YQMainActivity.class, intent).setup();
        opened.add(controller);
        // Drains queued main-looper work so the first assertions see the settled screen.
        idle();
        return controller;
    }

    private static ViewPager pager(YQMainActivity activity) {
        return activity.findViewById(R.id.pager);
    }

    private static ViewGroup tab(YQMainActivity activity, int index) {
        // Returns the laid-out child at that position, so only tabs that are already shown can be
        // read. The tests rely on fixed child slots inside each tab: the badge at 2, the label at
        // 3 and the dot at 4.
        return (ViewGroup) ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(index);
    }

    private static Fragment page(YQMainActivity activity, int position) {
        ViewPager pager = pager(activity);
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void homeLinkOpensTrackTabWithTabBarAndPlaceholders() {
        YQMainActivity main = open("belmevo://m.tracker.example/").get();

        // By default there are three pages and three tabs. Only the Chinese-language test expects
        // a fourth tab.
        assertEquals(3, pager(main).getAdapter().getCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(0, pager(main).getCurrentItem());
        Fragment track = page(main, 0);
        assertTrue(track instanceof TrackFragment);
        // The track page gets the launching link unchanged under the url argument.
        assertEquals("belmevo://m.tracker.example/", track.getArguments().getString("url"));
        assertTrue(page(main, 2) instanceof PlaceholderFragment);
        assertEquals("Track", ((TextView) tab(main, 0).getChildAt(3)).getText().toString());
    }

    @Test
    public void linksSelectTabsAtStartAndWhileRunning() {
        // At start, the user host selects tab 2. Links delivered later through newIntent switch
        // tabs on the running activity, across several schemes. A fresh launch with the last link
        // selects the same tab that newIntent did.
        ActivityController<YQMainActivity> controller = open("belmevo://user.tracker.example/");
        assertEquals(2, pager(controller.get()).getCurrentItem());

        controller.newIntent(link("parcelapp://deals.parcels.example/"));
        assertEquals(1, pager(controller.get()).getCurrentItem());
        controller.newIntent(link("belmevo://usercenter"));
        assertEquals(2, pager(controller.get()).getCurrentItem());
        controller.newIntent(link("trackapp://deals.example/"));
        assertEquals(1, pager(controller.get()).getCurrentItem());
        assertEquals(1, pager(open("trackapp://deals.example/").get()).getCurrentItem());
    }

    @Test
    public void linkRoutingRules() {
        YQMainViewModel model = new YQMainViewModel();
        // A link relaunched from recents is reported as handled but leaves tab 0 selected.
        Intent fromHistory = link("belmevo://deals.tracker.example/").addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        assertTrue(model.handleIntent(null, fromHistory));
        assertEquals(Integer.valueOf(0), model.selectedTab.get());

        // An action other than VIEW is still handled and keeps tab 0 despite the usercenter link.
        // It also copies the intent's extras into routeArgs.
        assertTrue(model.handleIntent(null, new Intent("other", Uri.parse("belmevo://usercenter")).putExtra("k", "v")));
        assertEquals(Integer.valueOf(0), model.selectedTab.get());
        assertEquals("v", model.routeArgs.getString("k"));

        // The return value is ignored here; the only check is that a web link's URL ends up in
        // routeArgs under url.
        model.handleIntent(null, link("https://www.tracker.example/x"));
        assertEquals("https://www.tracker.example/x", model.routeArgs.getString("url"));
        // The same model instance keeps its state across calls, and only this link moves the
        // selection to tab 1.
        model.handleIntent(null, link("belmevo://deal"));
        assertEquals(Integer.valueOf(1), model.selectedTab.get());
    }

    @Test
    public void tappingTabsSwitchesPagesAndSystemBars() {
        YQMainActivity main = open("belmevo://m.tracker.example/").get();
        View decor = main.getWindow().getDecorView();

        // Tab 1 draws under a transparent status bar with the fullscreen-layout flag set.
        // Returning to tab 0 restores the primary dark colour and clears the flag, so the test
        // checks both directions.
        tab(main, 1).performClick();
        assertEquals(1, pager(main).getCurrentItem());
        assertEquals(Color.TRANSPARENT, main.getWindow().getStatusBarColor());
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);

        tab(main, 0).performClick();
        assertEquals(0, pager(main).getCurrentItem());
        assertEquals(main.getColor(R.color.color_primary_dark), main.getWindow().getStatusBarColor());
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-xhdpi")
    public void tabBarIsCentredOnATablet() {
        YQMainActivity main = open("belmevo://m.tracker.example/").get();
        // Three tabs at their maximum width should be centred. With this xhdpi qualifier, 1280dp
        // is 2560px, so the left padding should be (2560 - 3 × max width) / 2.
        int tabsWidth = 3 * (int) main.getResources().getDimension(R.dimen.item_bottom_navigation_max_width);
        RecyclerView list = main.findViewById(R.id.list);
        assertEquals((main.getResources().getDisplayMetrics().widthPixels - tabsWidth) / 2, list.getLayoutManager().getPaddingLeft());
    }

    @Test
    public void unreadCountsShowAsBadges() {
        YQMainActivity main = open("belmevo://m.tracker.example/").get();
        TextView trackBadge = (TextView) tab(main, 0).getChildAt(2);
        View userDot = tab(main, 2).getChildAt(4);

        // Counts live on a shared singleton, so both are first set to zero and neither badge can
        // be left over from earlier state.
        MessageCenter.getInstance().setCount("Track", 0);
        MessageCenter.getInstance().setCount("UserCenter", 0);
        idle();
        assertEquals(View.GONE, trackBadge.getVisibility());
        assertEquals(View.GONE, userDot.getVisibility());

        // The count only reaches the badges after idle. Track shows the number itself, while the
        // user tab shows just a dot for a nonzero count.
        MessageCenter.getInstance().setCount("Track", 7);
        MessageCenter.getInstance().setCount("UserCenter", 1);
        idle();
        assertEquals("7", trackBadge.getText().toString());
        assertEquals(View.VISIBLE, userDot.getVisibility());

        // A count of 10 is capped and shown as 9+.
        MessageCenter.getInstance().setCount("Track", 10);
        idle();
        assertEquals("9+", trackBadge.getText().toString());
    }

    @Test
    public void partnerTabShowsOnlyInChineseAndOpensThePartnerPage() {
        // Language is global app state, so the finally block puts back en for the tests that
        // follow.
        YQApplication.getAppComponent().languageSettings().setLanguage("zh-CN");
        try {
            YQMainActivity main = open("belmevo://m.tracker.example/").get();
            assertEquals(4, ((RecyclerView) main.findViewById(R.id.list)).getAdapter().getItemCount());

            // With four tabs, index 2 is the partner tab. Tapping it starts the partner page,
            // resolved through the manifest, and leaves the pager on page 0.
            tab(main, 2).performClick();

            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals("belmevo://user.tracker.example/dhl", opened.getDataString());
            assertEquals(DHLWebActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
            assertEquals(0, pager(main).getCurrentItem());
        } finally {
            YQApplication.getAppComponent().languageSettings().setLanguage("en");
        }
    }

    @Test
    public void backLeavesTheMainScreen() {
        YQMainActivity main = open("belmevo://m.tracker.example/").get();
        // Back from the first tab finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
