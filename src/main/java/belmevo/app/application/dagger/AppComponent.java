/*
 * Preferences and the splash model belong to each component. The campaign checker and language
 * manager come from the CommonComponent held by ComponentHolder, and the message center and
 * account manager are shared getInstance singletons.
 */
package belmevo.app.application.dagger;

import android.app.Application;

import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.commonbusinesslayer.language.LanguageManager;
import belmevo.app.fundamental.Tools.messaging.MessageCenter;
import belmevo.app.ui.splash.SplashImageModel;
import lib.app.modules.common.prefs.AppPreferences;
import lib.core.util.app.ComponentHolder;
import modules.app.user.account.AccountManager;

/** The app's object graph, written by hand: one instance of each service. */
public class AppComponent {
    private final AppPreferences appPreferences;
    private final SplashImageModel splashImageModel = new SplashImageModel();

    public AppComponent(Application app) {
        appPreferences = new AppPreferences(app);
        // Registers the CommonComponent's ToolKit for activity lifecycle callbacks;
        // ComponentHolder must already hold a CommonComponent at this point.
        app.registerActivityLifecycleCallbacks(common().toolKit());
    }

    private static CommonComponent common() {
        // The component is looked up on every call, but its providers memoize, so repeated calls
        // return the same service instances.
        return (CommonComponent) ComponentHolder.getComponent();
    }

    public DealsCampaignChecker dealsCampaignChecker() {
        return common().dealsCampaignChecker();
    }

    public LanguageManager languageSettings() {
        return common().languageManager();
    }

    public MessageCenter messageCenter() {
        return MessageCenter.getInstance();
    }

    public AppPreferences appPreferences() {
        return appPreferences;
    }

    public SplashImageModel splashImageModel() {
        return splashImageModel;
    }

    public AccountManager accountManager() {
        return AccountManager.getInstance();
    }
}
