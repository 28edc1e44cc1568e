// Stand-in for Flutter's embedding (an engine, not runnable here): a plain replacement whose
// channels hand each call to the registered handler, so that a test can play Flutter's side.
package io.flutter.embedding.engine.plugins.shim;

import java.util.HashSet;
import java.util.Set;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

public class ShimPluginRegistry implements PluginRegistry {
    private final FlutterEngine flutterEngine;
    private final Set<String> plugins = new HashSet<>();

    public ShimPluginRegistry(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        // A repeated key passes here; Flutter's registry throws IllegalStateException for a key in
        // use.
        plugins.add(pluginKey);
        final BinaryMessenger messenger = flutterEngine.getDartExecutor();
        return () -> messenger;
    }

    @Override
    public boolean hasPlugin(String pluginKey) {
        return plugins.contains(pluginKey);
    }
}
