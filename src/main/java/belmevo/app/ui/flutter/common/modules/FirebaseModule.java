/*
 * Registers one task that turns a Dart event name and a flat JSON object of values into an Android
 * Bundle, then passes both to the app logger's event method. Parsing failures are logged and
 * answered as failure.
 */
package belmevo.app.ui.flutter.common.modules;

import android.os.Bundle;

import java.util.Iterator;

import lib.core.foundation.log.Logger;

import org.json.JSONObject;

import belmevo.app.ui.flutter.common.bridge.BridgeTaskRegistry;

public class FirebaseModule {
    private static final String TAG = FirebaseModule.class.getSimpleName();

    public static void register() {
        BridgeTaskRegistry.register("FIREBASE",
                "FIREBASE_LOG_EVENT",
                (req, callback) -> {
                    try {
                        // The arguments must be a JSONObject with EVENT_NAME and EVENT_VALUE. A
                        // missing key throws JSONException and another argument type throws
                        // ClassCastException; the catch below handles both.
                        String eventName = ((JSONObject) req.getArguments()).getString("EVENT_NAME");
                        JSONObject jsonEventValue = ((JSONObject) req.getArguments()).getJSONObject("EVENT_VALUE");

                        Bundle eventValue = new Bundle();
                        Iterator<String> keys = jsonEventValue.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Each value is read with getString and stored as a String, so the
                            // event receives only string values in the Bundle.
                            eventValue.putString(key, jsonEventValue.getString(key));
                        }
                        Logger.logEvent(eventName, eventValue);

                        callback.onResult(null, true);
                    } catch (Exception e) {
                        Logger.error(TAG, "参数解析异常：%s", e);
                        callback.onResult(null, false);
                    }
                });
    }
}
