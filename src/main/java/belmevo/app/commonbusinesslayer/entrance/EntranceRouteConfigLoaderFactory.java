/*
 * Dagger factory that creates a new EntranceRouteConfigLoader on every get() from the request
 * queue and network monitor providers. newInstance builds one directly from given dependencies.
 */
package belmevo.app.commonbusinesslayer.entrance;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkMonitor;
import belmevo.app.fundamental.NetworkCommunication.NetworkRequestQueue;

public final class EntranceRouteConfigLoaderFactory implements Factory<EntranceRouteConfigLoader> {
    private final Provider<NetworkRequestQueue> requestQueueProvider;
    private final Provider<NetworkMonitor> monitorProvider;

    public EntranceRouteConfigLoaderFactory(Provider<NetworkRequestQueue> requestQueueProvider, Provider<NetworkMonitor> monitorProvider) {
        this.requestQueueProvider = requestQueueProvider;
        this.monitorProvider = monitorProvider;
    }

    public static EntranceRouteConfigLoaderFactory create(Provider<NetworkRequestQueue> requestQueueProvider, Provider<NetworkMonitor> monitorProvider) {
        return new EntranceRouteConfigLoaderFactory(requestQueueProvider, monitorProvider);
    }

    public static EntranceRouteConfigLoader newInstance(NetworkRequestQueue requestQueue, NetworkMonitor networkMonitor) {
        return new EntranceRouteConfigLoader(requestQueue, networkMonitor);
    }

    @Override
    public EntranceRouteConfigLoader get() {
        // Outside the test environment, each new loader registers its own network callback or
        // fetch in its constructor. Repeated get() calls therefore start independent fetch cycles
        // unless the component scopes the result.
        return newInstance(requestQueueProvider.get(), monitorProvider.get());
    }
}
