/*
 * Dagger factory that builds a new TrackMainFilter on each get call, taking the SettingsStore from
 * its provider; newInstance does the same construction from a store passed in directly.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import belmevo.app.fundamental.Tools.prefs.SettingsStore;

public final class TrackMainFilterFactory implements dagger.internal.Factory<TrackMainFilter> {
    private final javax.inject.Provider<SettingsStore> provider;

    public TrackMainFilterFactory(javax.inject.Provider<SettingsStore> provider) {
        this.provider = provider;
    }

    public static TrackMainFilterFactory create(
            javax.inject.Provider<SettingsStore> provider) {
        return new TrackMainFilterFactory(provider);
    }

    public static TrackMainFilter newInstance(SettingsStore settings) {
        return new TrackMainFilter(settings);
    }

    @Override
    public TrackMainFilter get() {
        return newInstance(provider.get());
    }
}
