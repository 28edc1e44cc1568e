/*
 * Eager singleton the settings page reads from: the region from the app language, region names,
 * the update check, and the account singletons, which are fetched on each call rather than held.
 */
package modules.app.main.core.state;

import java.util.Locale;

import belmevo.app.uikit.utils.ToastUtils;
import lib.core.foundation.context.AppContext;
import modules.app.main.ui.core.AppComponent;
import modules.app.user.account.AccountManager;
import modules.app.user.account.UserPreferences;
import user.stub.UpdateService;

/**
 * The app's state as the settings page reads it.
 */
public class AppState {
    private static final AppState INSTANCE = new AppState();

    public static AppState getInstance() {
        return INSTANCE;
    }

    /** The app language's locale. */
    public static class AppLocale {
        /**
         * Takes the country from the app language tag, so "zh-CN" gives "CN"; a bare tag like "de"
         * has no country and falls back to the device locale's country.
         */
        public String getRegion() {
            String region = Locale.forLanguageTag(AppComponent.getInstance().getSettings().getAppLanguage()).getCountry();
            return region.isEmpty() ? Locale.getDefault().getCountry() : region;
        }
    }

    public static class Dictionary {
        /** Region names by region code. */
        public String lookup(String key, String code) {
            // The key is not used; the name comes from the platform's locale data in the device
            // language, e.g. code "DE" gives "Germany" under English.
            return new Locale("", code).getDisplayCountry();
        }
    }

    public static class UpdateChecker {
        public void check() {
            // A toast appears only when no update exists; when one does, this method shows
            // nothing.
            if (!UpdateService.hasUpdate(AppContext.getVersionName())) {
                ToastUtils.show("You are using the latest version");
            }
        }
    }

    private final AppLocale locale = new AppLocale();
    private final Dictionary dictionary = new Dictionary();
    private final UpdateChecker updateChecker = new UpdateChecker();

    public AppLocale getLocale() {
        return locale;
    }

    public Dictionary getDictionary() {
        return dictionary;
    }

    public UpdateChecker getUpdateChecker() {
        return updateChecker;
    }

    public AccountManager getAccountManager() {
        return AccountManager.getInstance();
    }

    public UserPreferences getUserPreferences() {
        return UserPreferences.getInstance();
    }
}
