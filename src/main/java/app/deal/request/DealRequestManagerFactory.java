/*
 * Dagger factory for DealRequestManager: get() takes a Context and a NetworkMonitor from the
 * providers and constructs a manager through newInstance, while create only stores the providers.
 */
package app.deal.request;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkMonitor;

public final class DealRequestManagerFactory implements Factory<DealRequestManager> {
    private final Provider<Context> contextProvider;
    private final Provider<NetworkMonitor> networkProvider;

    public DealRequestManagerFactory(Provider<Context> contextProvider,
                                     Provider<NetworkMonitor> networkProvider) {
        this.contextProvider = contextProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public DealRequestManager get() {
        // Nothing is cached here, so two calls to get() return two separate managers.
        return newInstance(contextProvider.get(), networkProvider.get());
    }

    public static DealRequestManagerFactory create(Provider<Context> contextProvider,
                                                   Provider<NetworkMonitor> networkProvider) {
        return new DealRequestManagerFactory(contextProvider, networkProvider);
    }

    public static DealRequestManager newInstance(Context context, NetworkMonitor networkMonitor) {
        return new DealRequestManager(context, networkMonitor);
    }
}
