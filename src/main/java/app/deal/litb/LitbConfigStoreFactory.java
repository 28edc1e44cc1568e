/*
 * Dagger factory that builds a new LitbConfigStore from the provided Context on every get();
 * create wraps the provider, and newInstance builds directly.
 */
package app.deal.litb;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LitbConfigStoreFactory implements Factory<LitbConfigStore> {
    private final Provider<Context> contextProvider;

    public LitbConfigStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LitbConfigStore get() {
        // Separate stores open the same preferences file by name, so they read the same saved
        // JSON.
        return newInstance(contextProvider.get());
    }

    public static LitbConfigStoreFactory create(Provider<Context> contextProvider) {
        return new LitbConfigStoreFactory(contextProvider);
    }

    public static LitbConfigStore newInstance(Context context) {
        return new LitbConfigStore(context);
    }
}
