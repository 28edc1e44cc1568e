/*
 * Dagger factory for BridgeRegistry. The factory itself is a lazily created singleton, while get
 * builds a new registry, and so repeats all module registrations, on each call.
 */
package belmevo.app.ui.flutter.common;

import dagger.internal.Factory;

public final class BridgeRegistryFactory implements Factory<BridgeRegistry> {
    /**
     * Holder idiom: the JVM creates INSTANCE only when getInstance first touches this class, and
     * class initialization is thread-safe.
     */
    private static final class InstanceHolder {
        private static final BridgeRegistryFactory INSTANCE = new BridgeRegistryFactory();
    }

    public static BridgeRegistryFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static BridgeRegistry createRegistry() {
        return new BridgeRegistry();
    }

    @Override
    public BridgeRegistry get() {
        return createRegistry();
    }
}
