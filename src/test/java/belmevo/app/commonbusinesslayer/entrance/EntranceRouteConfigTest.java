/*
 * Tests how a campaign is chosen from the entrance route config.
 * EntranceRouteControl.selectCampaign uses the stored device phrase and the default locale's
 * country. DealsCampaignChecker fetches the config through EntranceRouteConfigLoader once a
 * network is reported, then answers which entrances are active or eligible and records their use
 * in the PreferenceStore. Each test gets its own loopback parcels server.
 */
package belmevo.app.commonbusinesslayer.entrance;

import static belmevo.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import belmevo.app.application.dagger.CommonComponent;
import belmevo.app.commonbusinesslayer.preference.PreferenceStore;
import belmevo.app.fundamental.NetworkCommunication.NetworkMonitor;
import belmevo.app.fundamental.NetworkCommunication.NetworkRequestQueue;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.flutter.common.FlutterContainerActivity;
import belmevo.app.ui.flutter.common.FlutterSide;
import lib.core.util.app.ComponentHolder;
import server.parcels.ParcelsSiteServer;

@RunWith(RobolectricTestRunner.class)
public class EntranceRouteConfigTest {
    private ParcelsSiteServer server;
    private PreferenceStore store;

    @Before
    public void setUp() throws Exception {
        server = ParcelsSiteServer.start();
        // The store keeps the device phrase and the entrance codes that the checker reads and
        // writes.
        store = new PreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("entrance_test", Context.MODE_PRIVATE));
    }

    @After
    public void tearDown() {
        server.stop();
        // Locale.setDefault affects the whole JVM, so it is restored to US for later tests.
        Locale.setDefault(Locale.US);
    }

    /**
     * Phrase and locale are set before the loader and checker are built, so the campaign chosen
     * after the fetch uses them.
     */
    private DealsCampaignChecker fetchedChecker(int phrase, Locale locale) {
        store.putInt("DEVICE_PHRASE", phrase);
        Locale.setDefault(locale);
        NetworkRequestQueue queue = ((CommonComponent) ComponentHolder.getComponent()).requestQueue();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A snapshot of the callbacks that already exist, so only the callbacks registered for
        // this checker are told about the network.
        Set<ConnectivityManager.NetworkCallback> others = new HashSet<>(shadowOf(connectivity).getNetworkCallbacks());
        EntranceRouteConfigLoader loader = new EntranceRouteConfigLoader(queue, new NetworkMonitor(queue));
        DealsCampaignChecker checker = new DealsCampaignChecker(store, new EntranceRouteControl(store), loader);
        // as on a device, Android reports the network to the callback the loader registered
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (!others.contains(callback)) callback.onAvailable(connectivity.getActiveNetwork());
        }
        // getRouteKey stays null until the fetched config has been parsed and a campaign chosen,
        // which makes it the signal to wait for.
        await(() -> checker.getRouteKey() != null);
        return checker;
    }

    @Test
    public void campaignIsChosenByBucketAndCountryWithTheAssetAsFallback() throws Exception {
        // Reads the same config file the server serves straight from disk, so selection is checked
        // without any network.
        String config = new String(Files.readAllBytes(ParcelsSiteServer.CONFIG.toPath()), StandardCharsets.UTF_8);
        EntranceRouteControl control = new EntranceRouteControl(store);
        store.putInt("DEVICE_PHRASE", 130);
        Locale.setDefault(Locale.US);
        // Phrase 130 with a US locale selects us_summer.
        assertEquals("us_summer", control.selectCampaign(config).first);
        Locale.setDefault(Locale.FRANCE);
        // With a French locale the same phrase matches no campaign, so the default entry is chosen
        // and its main entrance code is -2.
        Pair<String, EntranceConfig.EntranceSet> none = control.selectCampaign(config);
        assertEquals("default", none.first);
        assertEquals(-2, none.second.getMain().getCode());
        // These phrases probe the bucket edges: 15 and 60 fall in global_week, while 59 falls
        // through to default.
        store.putInt("DEVICE_PHRASE", 15);
        assertEquals("global_week", control.selectCampaign(config).first);
        store.putInt("DEVICE_PHRASE", 60);
        assertEquals("global_week", control.selectCampaign(config).first);
        store.putInt("DEVICE_PHRASE", 59);
        assertEquals("default", control.selectCampaign(config).first);
        // Text that isn't JSON gives no key, and a null config gives no entrance set.
        assertNull(control.selectCampaign("not json").first);
        assertNull(control.selectCampaign(null).second);
    }

    @Test
    public void fetchedCampaignDrivesMainBannerAndFloatingEntrances() {
        // Codes are reset to 0 so values left in the shared preferences file don't mark entrances
        // as already used.
        store.setDealsMainCode(0);
        store.setTrackBannerEntranceCode(0);
        store.setTrackEntranceCode(0);
        DealsCampaignChecker checker = fetchedChecker(30, Locale.US);
        assertEquals("us_summer", checker.getRouteKey());
        assertTrue(checker.isCampaignActive());
        // updateCampaignCode records the campaign as shown, after which isCampaignActive reports
        // false.
        checker.updateCampaignCode();
        assertFalse(checker.isCampaignActive());

        assertTrue(checker.isFirstCarrierEligible(true));
        assertTrue(checker.isFirstCarrierActive(false));
        // Using the first carrier route records it, so that entrance is no longer eligible.
        checker.useFirstCarrierRoute();
        assertFalse(checker.isFirstCarrierEligible(false));

        // The image URL is built from the host system property followed by a path that contains
        // the route key.
        assertEquals(System.getProperty("host.www.parcels.example") + "/v5r/appres/deals/img/us_summer_floating_dark.png", checker.getSecondCarrierCampaign().getImgDark());
        assertTrue(checker.isSecondCarrierEligible(false));
        checker.useSecondCarrierRoute();
        assertFalse(checker.isSecondCarrierEligible(false));
    }

    @Test
    public void specialCodesKeepEntrancesEligible() {
        store.setTrackBannerEntranceCode(0);
        store.setTrackEntranceCode(0);
        // A French locale with phrase 10 selects global_week, whose entrance codes leave both
        // entrances eligible even after their routes are used, while the first carrier entrance
        // stays inactive.
        DealsCampaignChecker checker = fetchedChecker(10, Locale.FRANCE);
        assertEquals("global_week", checker.getRouteKey());
        checker.useFirstCarrierRoute();
        assertTrue(checker.isFirstCarrierEligible(false));
        assertFalse(checker.isFirstCarrierActive(false));
        checker.useSecondCarrierRoute();
        assertTrue(checker.isSecondCarrierEligible(true));
    }

    @Test
    public void flutterGetsTheDealsRouteOnceTheConfigIsFetched() throws Exception {
        // The activity is opened on a deals URI. The Flutter side then calls the native channel
        // with type, module and function names and an empty argument object. The reply's SETTING
        // field is itself a JSON string, which is why it is parsed again before reading home.
        FlutterContainerActivity activity = Robolectric.buildActivity(FlutterContainerActivity.class,
                new android.content.Intent().setData(android.net.Uri.parse("trackapp://deals.parcels.example/"))).setup().get();
        JSONObject reply = (JSONObject) new FlutterSide(activity.getFlutterEngine())
                .call("METHOD_TYPE_NETWORK", "DEALS_RESOURCE_MODULE", "GET_DEALS_ROUTE_FUNCTION", new JSONObject());
        assertEquals("trackapp://deals.parcels.example/home", new JSONObject(reply.getString("SETTING")).getString("home"));
    }
}
