// Stand-in for Flutter's embedding (an engine, not runnable here): a plain replacement whose
// channels hand each call to the registered handler, so that a test can play Flutter's side.
package io.flutter.view;

import android.content.Context;

public class FlutterMain {
    /**
     * Does nothing; Flutter's version loads the native engine library.
     */
    public static void startInitialization(Context applicationContext) {
    }
}
