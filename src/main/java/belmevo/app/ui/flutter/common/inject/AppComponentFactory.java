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

/**
 * Builds a new AppComponent on every get, using whatever each provider returns at that moment.
 */
public final class AppComponentFactory implements Factory<AppComponent> {
    private final Provider<AppEnvironment> environmentProvider;
    private final Provider<ToolKit> toolsProvider;
    private final Provider<PreferenceStore> repositoryProvider;
    private final Provider<SettingsStore> settingsProvider;
    private final Provider<DealsCampaignChecker> trackingServiceProvider;
    private final Provider<EntranceRouteConfigLoader> sessionProvider;
    private final Provider<NotificationCenter> notificationsProvider;
    private final Provider<EventStreamHandler> eventStreamProvider;
    private final Provider<EntranceRouteControl> repositoryFactoryProvider;

    /**
     * The constructor and create take repositoryFactoryProvider seventh, matching AppComponent's
     * constructor rather than the field order.
     */
    public AppComponentFactory(Provider<AppEnvironment> environmentProvider, Provider<ToolKit> toolsProvider,
                               Provider<PreferenceStore> repositoryProvider, Provider<SettingsStore> settingsProvider,
                               Provider<DealsCampaignChecker> trackingServiceProvider, Provider<EntranceRouteConfigLoader> sessionProvider,
                               Provider<EntranceRouteControl> repositoryFactoryProvider, Provider<NotificationCenter> notificationsProvider, Provider<EventStreamHandler> eventStreamProvider) {
        this.environmentProvider = environmentProvider;
        this.toolsProvider = toolsProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.trackingServiceProvider = trackingServiceProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryFactoryProvider = repositoryFactoryProvider;
        this.notificationsProvider = notificationsProvider;
        this.eventStreamProvider = eventStreamProvider;
    }

    public static AppComponentFactory create(Provider<AppEnvironment> environmentProvider, Provider<ToolKit> toolsProvider,
                                             Provider<PreferenceStore> repositoryProvider, Provider<SettingsStore> settingsProvider,
                                             Provider<DealsCampaignChecker> trackingServiceProvider, Provider<EntranceRouteConfigLoader> sessionProvider,
                                             Provider<EntranceRouteControl> repositoryFactoryProvider, Provider<NotificationCenter> notificationsProvider, Provider<EventStreamHandler> eventStreamProvider) {
        return new AppComponentFactory(
                environmentProvider,
                toolsProvider,
                repositoryProvider,
                settingsProvider,
                trackingServiceProvider,
                sessionProvider,
                repositoryFactoryProvider,
                notificationsProvider,
                eventStreamProvider);
    }

    /**
     * Arguments are passed positionally in the order of AppComponent's constructor, so a change to
     * that signature must change this call too.
     */
    public static AppComponent newInstance(AppEnvironment environment, ToolKit tools, PreferenceStore repository, SettingsStore settings,
                                           DealsCampaignChecker trackingService, EntranceRouteConfigLoader session, EntranceRouteControl repositoryFactory, NotificationCenter notifications, EventStreamHandler eventStream) {
        return new AppComponent(environment, tools, repository, settings, trackingService, session, repositoryFactory, notifications, eventStream);
    }

    @Override
    public AppComponent get() {
        // Each provider is asked once per call, in this order. Any side effects of building one
        // dependency happen before the next is built.
        return newInstance(
                environmentProvider.get(),
                toolsProvider.get(),
                repositoryProvider.get(),
                settingsProvider.get(),
                trackingServiceProvider.get(),
                sessionProvider.get(),
                repositoryFactoryProvider.get(),
                notificationsProvider.get(), eventStreamProvider.get());
    }
}
