/*
 * Dagger factory that makes a new EntranceRouteControl from the DeviceEnvironment provider on each
 * get(), with newInstance for direct construction.
 */
package belmevo.app.commonbusinesslayer.entrance;

import dagger.internal.Factory;

import javax.inject.Provider;

import shared.app.core.prefs.DeviceEnvironment;

public final class EntranceRouteControlFactory implements Factory<EntranceRouteControl> {
    private final Provider<DeviceEnvironment> environmentProvider;

    public EntranceRouteControlFactory(Provider<DeviceEnvironment> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    public static EntranceRouteControlFactory create(Provider<DeviceEnvironment> environmentProvider) {
        return new EntranceRouteControlFactory(environmentProvider);
    }

    public static EntranceRouteControl newInstance(DeviceEnvironment environment) {
        return new EntranceRouteControl(environment);
    }

    @Override
    public EntranceRouteControl get() {
        // The environment is taken per call, and each control reads phrase and country from the
        // environment it was given.
        return newInstance(environmentProvider.get());
    }
}
