/*
 * Dagger factory for LitbConfigManager: get() pulls a NetworkRequestQueue and a LitbConfigStore
 * from their providers and builds a manager through newInstance, while create only wraps the
 * providers.
 */
package app.deal.litb;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkRequestQueue;

public final class LitbConfigManagerFactory implements Factory<LitbConfigManager> {
    private final Provider<NetworkRequestQueue> requestQueueProvider;
    private final Provider<LitbConfigStore> storeProvider;

    public LitbConfigManagerFactory(Provider<NetworkRequestQueue> requestQueueProvider,
                                    Provider<LitbConfigStore> storeProvider) {
        this.requestQueueProvider = requestQueueProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public LitbConfigManager get() {
        // Nothing is cached here, so each call makes a new manager, which seeds the store if
        // needed and queues another remote fetch.
        return newInstance(requestQueueProvider.get(), storeProvider.get());
    }

    public static LitbConfigManagerFactory create(Provider<NetworkRequestQueue> requestQueueProvider,
                                                  Provider<LitbConfigStore> storeProvider) {
        return new LitbConfigManagerFactory(requestQueueProvider, storeProvider);
    }

    /**
     * For callers that already hold both dependencies; the manager's constructor does its store
     * and network work immediately.
     */
    public static LitbConfigManager newInstance(NetworkRequestQueue requestQueue, LitbConfigStore store) {
        return new LitbConfigManager(requestQueue, store);
    }
}
