/*
 * Drives a DealNavigationHandler bound to a bare AppCompatActivity with numeric action codes
 * through a shared NavigationEvent, and checks each resulting start on the activity's shadow. The
 * handler is built only so that it listens on the event; no reference to it is kept. Each navigate
 * call is followed by taking its intent off the shadow, so that the next check sees only the
 * intent of the next action.
 */
package app.deals.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent;

@RunWith(RobolectricTestRunner.class)
public class DealNavigationHandlerTest {
    private AppCompatActivity activity;
    private NavigationEvent navigation;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        navigation = new NavigationEvent();
        new DealNavigationHandler(activity, navigation);
    }

    /**
     * Removes one intent that the activity started from the shadow's record and returns it, or
     * null when none is left.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void everyActionCodeReachesItsPage() {
        // Code 10007 opens the search page with no extra.
        navigation.navigate(10007);
        assertEquals(YQSearchActivity.class.getName(), next().getComponent().getClassName());

        // Code 10006 opens the search result page, and the text argument arrives as the "text"
        // extra.
        navigation.navigate(10006, "lamp");
        Intent results = next();
        assertEquals(DealSearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("lamp", results.getStringExtra("text"));

        // The share code wraps an ACTION_SEND intent carrying the text inside a chooser, so the
        // test unwraps EXTRA_INTENT to reach it.
        navigation.navigate(10003, "Desk lamp - code: LAMP5");
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Desk lamp - code: LAMP5", share.getStringExtra(Intent.EXTRA_TEXT));

        Map<String, Object> alert = new HashMap<>();
        alert.put("TITLE", "T");
        alert.put("MESSAGE", "M");
        // The map's TITLE and MESSAGE entries produce a dialog hosted in YQFragmentActivity,
        // started for a result with the action code itself as the request code.
        navigation.navigate(10005, alert);
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(YQFragmentActivity.class.getName(), dialog.intent.getComponent().getClassName());
        assertEquals(10005, dialog.requestCode);
        // The start for result is also recorded as a plain start; taking it off here keeps it from
        // being returned by the next check.
        next();

        navigation.navigate(10010);
        Intent deals = next();
        assertEquals(Intent.ACTION_VIEW, deals.getAction());
        assertEquals("trackapp://deals.example/", deals.getDataString());

        // Code 10001 with "M1" starts no activity, so next() finds nothing left.
        navigation.navigate(10001, "M1");
        assertNull(next());
    }
}
