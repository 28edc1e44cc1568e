// Stand-in for Flutter's embedding (an engine, not runnable here): a plain replacement whose
// channels hand each call to the registered handler, so that a test can play Flutter's side.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    /**
     * Ignores context; Flutter's constructor starts the native engine.
     */
    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
