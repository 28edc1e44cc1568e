/*
 * Dagger factory that builds a new DealsCampaignChecker on each get(). The preference store, route
 * control and config loader are taken from their providers at that moment. newInstance lets a
 * component construct the checker directly when it already holds the dependencies.
 */
package belmevo.app.commonbusinesslayer.entrance;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.preference.PreferenceStore;

public final class DealsCampaignCheckerFactory implements Factory<DealsCampaignChecker> {
    private final Provider<PreferenceStore> settingsProvider;
    private final Provider<EntranceRouteControl> routeControlProvider;
    private final Provider<EntranceRouteConfigLoader> configLoaderProvider;

    public DealsCampaignCheckerFactory(Provider<PreferenceStore> settingsProvider, Provider<EntranceRouteControl> routeControlProvider, Provider<EntranceRouteConfigLoader> configLoaderProvider) {
        this.settingsProvider = settingsProvider;
        this.routeControlProvider = routeControlProvider;
        this.configLoaderProvider = configLoaderProvider;
    }

    public static DealsCampaignCheckerFactory create(Provider<PreferenceStore> settingsProvider, Provider<EntranceRouteControl> routeControlProvider, Provider<EntranceRouteConfigLoader> configLoaderProvider) {
        return new DealsCampaignCheckerFactory(settingsProvider, routeControlProvider, configLoaderProvider);
    }

    public static DealsCampaignChecker newInstance(PreferenceStore settings, EntranceRouteControl routeControl, EntranceRouteConfigLoader configLoader) {
        return new DealsCampaignChecker(settings, routeControl, configLoader);
    }

    @Override
    public DealsCampaignChecker get() {
        // Nothing is cached here. Each call creates a checker that adds one more observer to the
        // loader, so how many exist depends on the scope of the component using this factory.
        return newInstance(settingsProvider.get(), routeControlProvider.get(), configLoaderProvider.get());
    }
}
