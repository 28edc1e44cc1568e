/*
 * Robolectric tests of the activity that hosts Flutter screens through its method channel, driven
 * by FlutterSide on the activity's engine. Each call names a method type, a module, a function and
 * a JSON argument. An answer is a JSON value, null on success without data, a FlutterException
 * whose code is the method type, or the NOT_IMPLEMENTED marker for unknown types. The tests cover
 * the initial route from the intent data, locale and asset resources, the signed-in user,
 * navigation, toasts and event logging.
 */
package belmevo.app.ui.flutter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.flutter.plugin.common.FlutterException;
import modules.app.user.account.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class FlutterContainerActivityTest {
    private FlutterContainerActivity activity;
    private FlutterSide flutter;

    @Before
    public void open() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("trackapp://deals.parcels.example/detail?id=7"));
        // The component is found by resolving the deep link through the package manager, as it
        // would be for a link opened from outside.
        intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        activity = Robolectric.buildActivity(FlutterContainerActivity.class, intent).setup().get();
        flutter = new FlutterSide(activity.getFlutterEngine());
    }

    @Test
    public void opensTheRouteOfItsIntentDataAndAnswersLocaleCalls() throws Exception {
        // The whole data URI, query included, becomes the initial route.
        assertEquals("trackapp://deals.parcels.example/detail?id=7", activity.getInitialRoute());
        JSONObject area = (JSONObject) flutter.call("METHOD_TYPE_RESOURCE", "DEALS_RESOURCE_MODULE", "GET_AREA_LANGUAGE_FUNCTION", new JSONObject());
        assertEquals("en", area.getString("LANGUAGE"));
        assertEquals("US", area.getString("COUNTRY"));
        long phrase = area.getLong("PHRASE");
        // PHRASE is only checked against its range, 0 to 99.
        assertTrue(phrase >= 0 && phrase < 100);
    }

    @Test
    public void dispatchRejectsUnknownMethodsMalformedCallsAndUnknownFunctions() throws Exception {
        // An unknown method type returns the NOT_IMPLEMENTED marker itself, compared by identity,
        // rather than an error.
        assertSame(FlutterSide.NOT_IMPLEMENTED, flutter.call("METHOD_TYPE_OTHER", "LOGGER", "LOG", new JSONObject()));
        // Arguments that are not an object, an object without a function, and an unknown function
        // each give a FlutterException coded with the method type.
        assertEquals("METHOD_TYPE_LOGGER", ((FlutterException) flutter.call("METHOD_TYPE_LOGGER", "not an object")).code);
        assertEquals("METHOD_TYPE_LOGGER", ((FlutterException) flutter.call("METHOD_TYPE_LOGGER", new JSONObject().put("module", "LOGGER"))).code);
        assertEquals("METHOD_TYPE_LOGGER", ((FlutterException) flutter.call("METHOD_TYPE_LOGGER", "LOGGER", "NO_SUCH", new JSONObject())).code);
        assertEquals(null, flutter.call("METHOD_TYPE_LOGGER", "LOGGER", "LOG_ERROR", new JSONObject().put("TAG", "t").put("MESSAGE", "m")));
        // LOG with no TAG or MESSAGE is refused, while LOG_ERROR with both returns null.
        assertTrue(flutter.call("METHOD_TYPE_LOGGER", "LOGGER", "LOG", new JSONObject()) instanceof FlutterException);
    }

    @Test
    public void resourceFunctionsReadTheAssetsInTheAppLanguage() throws Exception {
        JSONObject config = (JSONObject) flutter.call("METHOD_TYPE_RESOURCE", "DEALS_RESOURCE_MODULE", "GET_DEALS_DEFAULT_CONFIG_FUNCTION", new JSONObject());
        // SETTING holds JSON as a string, so it is parsed a second time to read pageSize.
        assertEquals(20, new JSONObject(config.getString("SETTING")).getInt("pageSize"));
        // The language file is chosen by FOLDER_NAME and FILE_NAME, and a file that does not exist
        // gives a FlutterException.
        JSONObject texts = (JSONObject) flutter.call("METHOD_TYPE_RESOURCE", "MULTIPLE_LANGUAGE_MODULE", "GET_RESOURCE_FUNCTION",
                new JSONObject().put("FOLDER_NAME", "deals").put("FILE_NAME", "deals"));
        assertEquals("Deals", new JSONObject(texts.getString("RESOURCE_JSON")).getString("title"));
        assertTrue(flutter.call("METHOD_TYPE_RESOURCE", "MULTIPLE_LANGUAGE_MODULE", "GET_RESOURCE_FUNCTION",
                new JSONObject().put("FOLDER_NAME", "deals").put("FILE_NAME", "none")) instanceof FlutterException);
    }

    @Test
    public void initializeInfoCarriesTheSignedInUser() throws Exception {
        // The user is signed in before the call so that UID reflects it, and signed out at the end
        // so later tests start signed out.
        AccountManager.getInstance().signIn(new AccountManager.User("u-17", "a@b.example"));
        JSONObject info = (JSONObject) flutter.call("METHOD_TYPE_INITIALIZE", "INITIALIZE_MODULE", "GET_INITIALIZE_INFO", new JSONObject());
        assertEquals("u-17", info.getString("UID"));
        assertEquals("1.0", info.getString("APP_VERSION"));
        AccountManager.getInstance().signOut();
    }

    @Test
    public void navigatorOpensUrlsPopsAndShowsHuds() throws Exception {
        // NAVIGATOR_OPEN_URL answers null and starts a plain ACTION_VIEW for the URL.
        assertEquals(null, flutter.call("METHOD_TYPE_NAVIGATOR", "NAVIGATOR_MODULE", "NAVIGATOR_OPEN_URL", new JSONObject().put("URL", "https://shop.example/item/3")));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://shop.example/item/3", started.getDataString());

        flutter.call("METHOD_TYPE_HUD", "HUD_MODULE", "SHOW_SUCCESS_HUD", new JSONObject());
        // SHOW_SUCCESS_HUD without a message shows "Success", while SHOW_ERROR_HUD shows its
        // MESSAGE.
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        flutter.call("METHOD_TYPE_HUD", "HUD_MODULE", "SHOW_ERROR_HUD", new JSONObject().put("MESSAGE", "No network"));
        assertEquals("No network", ShadowToast.getTextOfLatestToast());

        assertEquals(null, flutter.call("METHOD_TYPE_NAVIGATOR", "NAVIGATOR_MODULE", "NAVIGATOR_POP", new JSONObject()));
        assertTrue(activity.isFinishing());
        // Once the first pop has finished the activity, a second pop is refused with an error.
        assertTrue(flutter.call("METHOD_TYPE_NAVIGATOR", "NAVIGATOR_MODULE", "NAVIGATOR_POP", new JSONObject()) instanceof FlutterException);
    }

    @Test
    public void analyticsEventsGoToTheLogOrTheTracker() throws Exception {
        // FIREBASE_LOG_EVENT writes its event name and EVENT_VALUE fields to the "Event" log, and
        // the call fails when EVENT_VALUE is missing.
        flutter.call("METHOD_TYPE_LOGGER", "FIREBASE", "FIREBASE_LOG_EVENT",
                new JSONObject().put("EVENT_NAME", "view_item").put("EVENT_VALUE", new JSONObject().put("id", 5)));
        assertTrue(ShadowLog.getLogsForTag("Event").stream().anyMatch(l -> l.msg.startsWith("view_item") && l.msg.contains("id=5")));
        assertTrue(flutter.call("METHOD_TYPE_LOGGER", "FIREBASE", "FIREBASE_LOG_EVENT", new JSONObject().put("EVENT_NAME", "x")) instanceof FlutterException);
        // a release build sends tracker events to the tracker, not to the log
        assertEquals(null, flutter.call("METHOD_TYPE_LOGGER", "GOOGLE_ANALYTICS", "TRACK_EVENT",
                new JSONObject().put("CATEGORY", "deals").put("ACTION", "open").put("LABEL", "home")));
        assertTrue(ShadowLog.getLogsForTag("Event").stream().noneMatch(l -> l.msg.startsWith("deals")));
    }
}
