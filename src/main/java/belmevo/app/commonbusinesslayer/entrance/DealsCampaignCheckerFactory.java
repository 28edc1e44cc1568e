package belmevo.app.commonbusinesslayer.entrance;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.preference.PreferenceStore;

public final class DealsCampaignCheckerFactory implements Factory<DealsCampaignChecker> {
    private final Provider<PreferenceStore> settingsProvider;
    private final Provider<EntranceRouteControl> routeControlProvider;
    private final Provider<EntranceRouteConfigLoader> checkerProvider;

    public DealsCampaignCheckerFactory(Provider<PreferenceStore> settingsProvider, Provider<EntranceRouteControl> routeControlProvider, Provider<EntranceRouteConfigLoader> checkerProvider) {
        this.settingsProvider = settingsProvider;
        this.routeControlProvider = routeControlProvider;
        this.checkerProvider = checkerProvider;
    }

    public static DealsCampaignCheckerFactory create(Provider<PreferenceStore> settingsProvider, Provider<EntranceRouteControl> routeControlProvider, Provider<EntranceRouteConfigLoader> checkerProvider) {
        return new DealsCampaignCheckerFactory(settingsProvider, routeControlProvider, checkerProvider);
    }

    public static DealsCampaignChecker newInstance(PreferenceStore settings, EntranceRouteControl routeControl, EntranceRouteConfigLoader checker) {
        return new DealsCampaignChecker(settings, routeControl, checker);
    }

    @Override
    public DealsCampaignChecker get() {
        return newInstance(settingsProvider.get(), routeControlProvider.get(), checkerProvider.get());
    }
}
