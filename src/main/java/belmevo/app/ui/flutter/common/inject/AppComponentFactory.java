/*
 * Builds AppComponent from nine providers, one per constructor argument. The constructor and
 * create only store the providers, so no dependency is resolved until get runs. Each get call
 * pulls a value from every provider and passes them through newInstance to AppComponent's
 * constructor in the same order. Each call therefore produces a new AppComponent. Whether the
 * underlying services are shared between calls depends on what each provider returns.
 */
package belmevo.app.ui.flutter.common.inject;

import dagger.internal.Factory;

import javax.inject.Provider;

import lib.core.env.AppEnvironment;
import lib.core.feature.notification.NotificationCenter;

import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.commonbusinesslayer.entrance.EntranceRouteConfigLoader;
import belmevo.app.commonbusinesslayer.entrance.EntranceRouteControl;
import belmevo.app.commonbusinesslayer.preference.PreferenceStore;
import belmevo.app.fundamental.Tools.ToolKit;
import belmevo.app.fundamental.Tools.prefs.SettingsStore;
import belmevo.app.ui.flutter.common.event.EventStreamHandler;

public final class AppComponentFactory implements Factory<AppComponent> {
    /**
     * One provider per AppComponent constructor argument. All are final, so the set is fixed once
     * the factory is built.
     */
    private final Provider<AppEnvironment> environmentProvider;
    private final Provider<ToolKit> toolsProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<SettingsStore> settingsProvider;
    private final Provider<DealsCampaignChecker> campaignCheckerProvider;
    private final Provider<EntranceRouteConfigLoader> configLoaderProvider;
    private final Provider<NotificationCenter> notificationsProvider;
    private final Provider<EventStreamHandler> eventStreamProvider;
    private final Provider<EntranceRouteControl> routeControlProvider;

    /**
     * The constructor and create take routeControlProvider seventh, matching AppComponent's
     * constructor rather than the field order.
     */
    public AppComponentFactory(Provider<AppEnvironment> environmentProvider, Provider<ToolKit> toolsProvider,
                               Provider<PreferenceStore> preferenceStoreProvider, Provider<SettingsStore> settingsProvider,
                               Provider<DealsCampaignChecker> campaignCheckerProvider, Provider<EntranceRouteConfigLoader> configLoaderProvider,
                               Provider<EntranceRouteControl> routeControlProvider, Provider<NotificationCenter> notificationsProvider, Provider<EventStreamHandler> eventStreamProvider) {
        // Only references are stored here. No provider is invoked, so providers may still be
        // unresolved at this point.
        this.environmentProvider = environmentProvider;
        this.toolsProvider = toolsProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.settingsProvider = settingsProvider;
        this.campaignCheckerProvider = campaignCheckerProvider;
        this.configLoaderProvider = configLoaderProvider;
        this.routeControlProvider = routeControlProvider;
        this.notificationsProvider = notificationsProvider;
        this.eventStreamProvider = eventStreamProvider;
    }

    /**
     * Static entry point that forwards every argument unchanged to the constructor, in the same
     * order.
     */
    public static AppComponentFactory create(Provider<AppEnvironment> environmentProvider, Provider<ToolKit> toolsProvider,
                                             Provider<PreferenceStore> preferenceStoreProvider, Provider<SettingsStore> settingsProvider,
                                             Provider<DealsCampaignChecker> campaignCheckerProvider, Provider<EntranceRouteConfigLoader> configLoaderProvider,
                                             Provider<EntranceRouteControl> routeControlProvider, Provider<NotificationCenter> notificationsProvider, Provider<EventStreamHandler> eventStreamProvider) {
        return new AppComponentFactory(
                environmentProvider,
                toolsProvider,
                preferenceStoreProvider,
                settingsProvider,
                campaignCheckerProvider,
                configLoaderProvider,
                routeControlProvider,
                notificationsProvider,
                eventStreamProvider);
    }

    /**
     * Builds AppComponent from values the caller already holds, without any providers. The
     * argument order must match AppComponent's constructor exactly.
     */
    public static AppComponent newInstance(AppEnvironment environment, ToolKit tools, PreferenceStore preferenceStore, SettingsStore settings,
                                           DealsCampaignChecker campaignChecker, EntranceRouteConfigLoader configLoader, EntranceRouteControl routeControl, NotificationCenter notifications, EventStreamHandler eventStream) {
        return new AppComponent(environment, tools, preferenceStore, settings, campaignChecker, configLoader, routeControl, notifications, eventStream);
    }

    @Override
    public AppComponent get() {
        // Java evaluates arguments left to right, so environmentProvider.get runs first and
        // eventStreamProvider.get runs last. A provider that throws stops the providers after it
        // from being called.
        return newInstance(
                environmentProvider.get(),
                toolsProvider.get(),
                preferenceStoreProvider.get(),
                settingsProvider.get(),
                campaignCheckerProvider.get(),
                configLoaderProvider.get(),
                routeControlProvider.get(),
                notificationsProvider.get(), eventStreamProvider.get());
    }
}
