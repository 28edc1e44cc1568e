// Stand-in for Flutter's embedding (an engine, not runnable here): a plain replacement whose
// channels hand each call to the registered handler, so that a test can play Flutter's side.
package io.flutter.plugin.common;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String pluginKey);

    interface Registrar {
        BinaryMessenger messenger();
    }
}
