/*
 * Registers one task that passes category, action and label strings from the Dart arguments to the
 * analytics tracker. It replies with success, or logs the error and replies with failure when a
 * key is missing or the arguments are not a JSONObject.
 */
package belmevo.app.ui.flutter.common.modules;

import lib.core.foundation.log.Logger;

import org.json.JSONObject;

import belmevo.app.commonbusinesslayer.entrance.AnalyticsTracker;
import belmevo.app.ui.flutter.common.bridge.BridgeTaskRegistry;

public class GoogleAnalyticsModule {
    private static final String TAG = GoogleAnalyticsModule.class.getSimpleName();

    public static void register() {
        BridgeTaskRegistry.register("GOOGLE_ANALYTICS",
                "TRACK_EVENT",
                (req, callback) -> {
                    try {
                        // All three keys are required, and each is read before the call, so a
                        // missing key means sendEvent is never called.
                        AnalyticsTracker.sendEvent(
                                ((JSONObject) req.getArguments()).getString("CATEGORY"),
                                ((JSONObject) req.getArguments()).getString("ACTION"),
                                ((JSONObject) req.getArguments()).getString("LABEL"));
                        callback.onResult(null, true);
                    } catch (Exception e) {
                        Logger.error(TAG, "参数解析异常：%s", e);
                        callback.onResult(null, false);
                    }
                });
    }
}
