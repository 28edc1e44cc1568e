/*
 * Dagger factory for DealRequestBuilder: get() reads a DealConfiguration and a PreferenceStore
 * from their providers and builds a new builder through newInstance on each call. create only
 * wraps the providers, and newInstance serves callers that already hold both.
 */
package app.deal.request;

import app.deal.DealConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.preference.PreferenceStore;

public final class DealRequestBuilderFactory implements Factory<DealRequestBuilder> {
    private final Provider<DealConfiguration> dealConfigProvider;
    private final Provider<PreferenceStore> regionConfigProvider;

    public DealRequestBuilderFactory(Provider<DealConfiguration> dealConfigProvider,
                                     Provider<PreferenceStore> regionConfigProvider) {
        this.dealConfigProvider = dealConfigProvider;
        this.regionConfigProvider = regionConfigProvider;
    }

    @Override
    public DealRequestBuilder get() {
        // Providers are read on every call, so each builder holds whichever instances the
        // providers return at that moment.
        return newInstance(dealConfigProvider.get(), regionConfigProvider.get());
    }

    public static DealRequestBuilderFactory create(Provider<DealConfiguration> dealConfigProvider,
                                                   Provider<PreferenceStore> regionConfigProvider) {
        return new DealRequestBuilderFactory(dealConfigProvider, regionConfigProvider);
    }

    /**
     * The builder keeps references to both arguments and reads them only when a request is built.
     */
    public static DealRequestBuilder newInstance(DealConfiguration dealConfiguration, PreferenceStore preferenceManager) {
        return new DealRequestBuilder(dealConfiguration, preferenceManager);
    }
}
