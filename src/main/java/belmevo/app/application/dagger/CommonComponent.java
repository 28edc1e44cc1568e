/*
 * Builds the providers in dependency order. The request queue feeds the network monitor and config
 * loader. The preference store feeds route control, the campaign checker and the language manager,
 * and these in turn feed the provider behind provideAppComponent. The campaign checker is built
 * during construction because its config observer is attached here; the others wait for their
 * first get from a getter or a dependent.
 */
package belmevo.app.application.dagger;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import javax.inject.Provider;

import app.deals.DealsNotificationTipFactory;
import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.commonbusinesslayer.entrance.DealsCampaignCheckerFactory;
import belmevo.app.commonbusinesslayer.entrance.EntranceRouteConfigLoader;
import belmevo.app.commonbusinesslayer.entrance.EntranceRouteConfigLoaderFactory;
import belmevo.app.commonbusinesslayer.entrance.EntranceRouteControl;
import belmevo.app.commonbusinesslayer.entrance.EntranceRouteControlFactory;
import belmevo.app.commonbusinesslayer.language.LanguageManager;
import belmevo.app.commonbusinesslayer.language.LanguageManagerFactory;
import belmevo.app.commonbusinesslayer.preference.PreferenceStore;
import belmevo.app.commonbusinesslayer.preference.PreferenceStoreFactory;
import belmevo.app.fundamental.NetworkCommunication.NetworkMonitor;
import belmevo.app.fundamental.NetworkCommunication.NetworkRequestQueue;
import belmevo.app.fundamental.Tools.ToolKit;
import belmevo.app.fundamental.Tools.badge.BadgeManager;
import belmevo.app.fundamental.Tools.prefs.SettingsStore;
import belmevo.app.ui.flutter.common.BridgeRegistryFactory;
import belmevo.app.ui.flutter.common.event.EventStreamHandler;
import belmevo.app.ui.flutter.common.event.EventStreamHandlerFactory;
import belmevo.app.ui.flutter.common.inject.AppComponent;
import belmevo.app.ui.flutter.common.inject.AppComponentFactory;
import belmevo.app.ui.flutter.common.inject.FlutterCommonComponent;
import dagger.internal.DoubleCheck;
import lib.core.env.AppEnvironment;
import lib.core.feature.notification.NotificationCenter;
import shared.app.resources.TextResources;

/**
 * Builds the *Factory objects once each and hands the same instances to every component that asks.
 * The request queue sends a host named by the system property "host.<host>" (a base URL such
 * as http://127.0.0.1:8080) to that base instead.
 */
public class CommonComponent implements FlutterCommonComponent {
    private final ToolKit toolKit;
    private final Provider<NetworkRequestQueue> requestQueue;
    private final Provider<DealsCampaignChecker> campaignChecker;
    private final Provider<LanguageManager> languageManager;
    private final Provider<AppComponent> appComponent;

    public CommonComponent(final Application app) {
        toolKit = new ToolKit();
        // Each request URL goes through mapHost before HurlStack opens it, so the host override
        // applies to every request on this queue.
        requestQueue = DoubleCheck.provider(() -> new NetworkRequestQueue(Volley.newRequestQueue(app, new HurlStack(CommonComponent::mapHost))));
        Provider<NetworkMonitor> networkMonitor = DoubleCheck.provider(() -> new NetworkMonitor(requestQueue.get()));
        // The preferences file is opened only when the factory calls this supplier.
        Provider<PreferenceStore> preferenceStore = DoubleCheck.provider(PreferenceStoreFactory.create(() -> app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)));
        // Route control reaches the store through the memoized provider, so it shares the one
        // store with the checker and language manager.
        Provider<EntranceRouteControl> routeControl = DoubleCheck.provider(EntranceRouteControlFactory.create(preferenceStore::get));
        Provider<EntranceRouteConfigLoader> configLoader = DoubleCheck.provider(EntranceRouteConfigLoaderFactory.create(requestQueue, networkMonitor));
        campaignChecker = DoubleCheck.provider(DealsCampaignCheckerFactory.create(preferenceStore, routeControl, configLoader));
        languageManager = DoubleCheck.provider(LanguageManagerFactory.create(TextResources::new, preferenceStore::get));
        Provider<EventStreamHandler> eventStream = DoubleCheck.provider(EventStreamHandlerFactory.getInstance());
        Provider<SettingsStore> settings = DoubleCheck.provider(SettingsStore::new);
        // AppEnvironment is rebuilt from the language manager each time this supplier is called,
        // while the ToolKit supplier always returns the one built above.
        appComponent = DoubleCheck.provider(AppComponentFactory.create(() -> new AppEnvironment(languageManager.get()), () -> toolKit,
                preferenceStore, settings, campaignChecker, configLoader, routeControl, NotificationCenter::getInstance, eventStream));
        // Called for its effect only; the returned registry is not kept.
        BridgeRegistryFactory.getInstance().get();
        // Each campaign config re-registers the "Deals" badge with the campaign's state.
        DealsNotificationTipFactory tips = DealsNotificationTipFactory.create(BadgeManager::getInstance, campaignChecker);
        // Calling get here builds the campaign checker during construction, before any getter asks
        // for it.
        campaignChecker.get().getConfigObservable().addObserver(set -> tips.get());
    }

    public static String mapHost(String url) {
        String host = Uri.parse(url).getHost();
        // A missing host, as in a relative URL, or the absence of a matching "host." property
        // leaves the URL unchanged.
        String base = host == null ? null : System.getProperty("host." + host);
        if (base == null) {
            return url;
        }
        int start = url.indexOf(host) + host.length();
        // Everything up to the end of the first occurrence of the host text is replaced, scheme
        // included. With host.H set to base B, a URL of host H with path /a?q=1 becomes B/a?q=1,
        // and a port written after the host stays in the result.
        return base + url.substring(start);
    }

    @Override
    public AppComponent provideAppComponent() {
        return appComponent.get();
    }

    public ToolKit toolKit() {
        return toolKit;
    }

    public NetworkRequestQueue requestQueue() {
        return requestQueue.get();
    }

    public DealsCampaignChecker dealsCampaignChecker() {
        return campaignChecker.get();
    }

    public LanguageManager languageManager() {
        return languageManager.get();
    }
}
