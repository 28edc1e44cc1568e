/*
 * Holds the deals area's shared services in one instance built from the application context.
 * getInstance builds it on first use and again whenever AppContext.get returns a different context
 * from the one it was built with, so the services always belong to the current context. The
 * constructor takes the request queue from the common component and the preference store from
 * AppComponent; the request builder and the region lookup share that store. The nested
 * AccountManager and UrlHelper adapt the app's account and the device language for the partner
 * pages.
 */
package lib.app.ui.deal.support.service;

import android.content.Context;

import app.deal.DealConfiguration;
import app.deal.litb.LitbConfigManager;
import app.deal.litb.LitbConfigStore;
import app.deal.request.DealRequestBuilder;
import app.deal.request.DealRequestManager;
import belmevo.app.application.dagger.CommonComponent;
import belmevo.app.commonbusinesslayer.preference.PreferenceStore;
import belmevo.app.ui.flutter.common.inject.AppComponent;
import belmevo.app.fundamental.NetworkCommunication.NetworkMonitor;
import core.app.ui.storage.SearchHistoryStore;
import lib.app.account.model.UserAccount;
import lib.app.foundation.device.DeviceEnvironment;
import lib.core.foundation.context.AppContext;
import lib.core.util.app.ComponentHolder;

/**
 * The deals area's services, built once from the application context.
 */
public class DealsServices {
    /**
     * Read and replaced only inside the synchronized getInstance.
     */
    private static DealsServices instance;

    private final Context context;
    private final PreferenceStore regionConfig;
    private final DealRequestBuilder requestBuilder;
    private final DealRequestManager requestManager;
    private final SearchHistoryStore historyStore;
    private final DeviceEnvironment deviceEnvironment;
    private final AccountManager accountManager = new AccountManager();
    private final UrlHelper urlHelper = new UrlHelper();
    private final LitbConfigManager webConfig;

    private DealsServices(Context context) {
        this.context = context;
        // The holder's component is cast to CommonComponent; any other type fails here with
        // ClassCastException.
        CommonComponent common = (CommonComponent) ComponentHolder.getComponent();
        regionConfig = AppComponent.getInstance().getPreferenceStore();
        requestBuilder = new DealRequestBuilder(new DealConfiguration(), regionConfig);
        // The request manager and the web config both use the request queue the common component
        // provides.
        requestManager = new DealRequestManager(context, new NetworkMonitor(common.requestQueue()));
        // Search history is kept under its own name, separate from other history stores.
        historyStore = new SearchHistoryStore(context, "deals_search_history");
        deviceEnvironment = new DeviceEnvironment(context);
        webConfig = new LitbConfigManager(common.requestQueue(), new LitbConfigStore(context));
    }

    public static synchronized DealsServices getInstance() {
        // Compared by identity: a new AppContext value replaces every service, even if it equals
        // the old one.
        if (instance == null || instance.context != AppContext.get()) {
            instance = new DealsServices(AppContext.get());
        }
        return instance;
    }

    public DealRequestBuilder getRequestBuilder() {
        return requestBuilder;
    }

    public DealRequestManager getRequestManager() {
        return requestManager;
    }

    public SearchHistoryStore getHistoryStore() {
        return historyStore;
    }

    public DeviceEnvironment getDeviceEnvironment() {
        return deviceEnvironment;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    /** The partner shop's config: page URLs, allowed and blocked hosts. */
    public LitbConfigManager getWebConfig() {
        return webConfig;
    }

    public UrlHelper getUrlHelper() {
        return urlHelper;
    }

    /** The region sent with analytics events. */
    public String getLocation() {
        // Read from the same preference store the request builder was given.
        return regionConfig.getCountry();
    }

    /** The signed-in user of the app's account manager. */
    public static class AccountManager {
        public UserAccount getCurrentAccount() {
            // Fully qualified because this nested class shares the simple name AccountManager.
            modules.app.user.account.AccountManager.User user = modules.app.user.account.AccountManager.getInstance().getUser();
            // No user gives null; otherwise only the uid is carried over into a new UserAccount.
            return user == null ? null : new UserAccount(user.getUid());
        }
    }

    /** Adds the app language to the partner-shop pages it opens. */
    public static class UrlHelper {
        /**
         * Null passes through; any other URL keeps its query and gains lang set to the default
         * locale's language, so with an English locale a URL ending in "?a=1" ends in
         * "?a=1&lang=en". An existing lang parameter is not replaced; a second one is appended.
         */
        public String decorate(String url) {
            return url == null ? null : android.net.Uri.parse(url).buildUpon()
                    .appendQueryParameter("lang", java.util.Locale.getDefault().getLanguage()).build().toString();
        }
    }
}
