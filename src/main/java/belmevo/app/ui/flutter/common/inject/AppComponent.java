/*
 * Holds app-wide services for the Flutter common code and exposes them through one static
 * instance. That instance is fetched during class initialization by casting ComponentHolder's
 * component to FlutterCommonComponent and calling provideAppComponent. The holder must therefore
 * be populated before anything first touches AppComponent. The getters return the constructor's
 * values unchanged. FlutterBridgePlugin.register reads the event stream from here to attach it to
 * the engine's messenger.
 */
package belmevo.app.ui.flutter.common.inject;

import lib.core.env.AppEnvironment;
import lib.core.feature.notification.NotificationCenter;
import lib.core.util.app.ComponentHolder;

import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.commonbusinesslayer.entrance.EntranceRouteConfigLoader;
import belmevo.app.commonbusinesslayer.entrance.EntranceRouteControl;
import belmevo.app.commonbusinesslayer.preference.PreferenceStore;
import belmevo.app.fundamental.Tools.ToolKit;
import belmevo.app.fundamental.Tools.prefs.SettingsStore;
import belmevo.app.ui.flutter.common.event.EventStreamHandler;

public class AppComponent {

    /**
     * This runs once, when the class initializes. A failed cast or a null component surfaces as an
     * ExceptionInInitializerError on first use, and the class cannot be used after that.
     */
    private static final AppComponent instance = ((FlutterCommonComponent) ComponentHolder.getComponent()).provideAppComponent();
    private final ToolKit tools;
    private final PreferenceStore preferenceStore;
    private final DealsCampaignChecker campaignChecker;
    private final EntranceRouteConfigLoader configLoader;
    private final AppEnvironment environment;
    private final SettingsStore settings;
    private final NotificationCenter notifications;
    private final EventStreamHandler eventStream;

    /**
     * Parameters arrive in the order the factory passes them, which differs from the field order.
     * Each field is assigned from the parameter of the same type.
     */
    public AppComponent(AppEnvironment environment, ToolKit tools, PreferenceStore preferenceStore, SettingsStore settings, DealsCampaignChecker campaignChecker, EntranceRouteConfigLoader configLoader, EntranceRouteControl routeControl, NotificationCenter notifications, EventStreamHandler eventStream) {
        this.environment = environment;
        this.tools = tools;
        this.preferenceStore = preferenceStore;
        this.settings = settings;
        this.campaignChecker = campaignChecker;
        this.configLoader = configLoader;
        this.notifications = notifications;
        this.eventStream = eventStream;
    }

    public static AppComponent getInstance() {
        return instance;
    }

    public ToolKit getTools() {
        return tools;
    }

    public PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

    public DealsCampaignChecker getCampaignChecker() {
        return campaignChecker;
    }

    public EntranceRouteConfigLoader getConfigLoader() {
        return configLoader;
    }

    public EventStreamHandler getEventStream() {
        return eventStream;
    }

    public AppEnvironment getEnvironment() {
        return environment;
    }

    public SettingsStore getSettings() {
        return settings;
    }

    public NotificationCenter getNotifications() {
        return notifications;
    }
}
