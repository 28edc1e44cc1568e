/*
 * Registers three logging tasks under one module name that differ only in level: info, debug and
 * error. Each expects a JSONObject with TAG and MESSAGE and passes them to the app logger under
 * that tag. Bad arguments are logged under this class's own tag and answered with failure.
 */
package belmevo.app.ui.flutter.common.modules;

import lib.core.foundation.log.Logger;

import org.json.JSONObject;

import belmevo.app.ui.flutter.common.bridge.BridgeTaskRegistry;

public class LoggerModule {
    private static final String TAG = LoggerModule.class.getSimpleName();

    public static void register() {
        BridgeTaskRegistry.register("LOGGER",
                "LOG",
                (req, callback) -> {
                    try {
                        // A non-JSONObject argument throws ClassCastException here, and the
                        // general catch turns it into a failed reply.
                        JSONObject params = (JSONObject) req.getArguments();
                        // The TAG supplied by Dart becomes the log tag, so these messages appear
                        // under the caller's tag, not this module's.
                        Logger.info(params.getString("TAG"), params.getString("MESSAGE"));
                        callback.onResult(null, true);
                    } catch (Exception e) {
                        Logger.error(TAG, "参数解析异常:%s", e);
                        callback.onResult(null, false);
                    }
                });
        BridgeTaskRegistry.register("LOGGER",
                "LOG_DEBUG",
                (req, callback) -> {
                    try {
                        JSONObject params = (JSONObject) req.getArguments();
                        // Same shape as LOG, but the message goes out at debug level.
                        Logger.debug(params.getString("TAG"), params.getString("MESSAGE"));
                        callback.onResult(null, true);
                    } catch (Exception e) {
                        Logger.error(TAG, "参数解析异常:%s", e);
                        callback.onResult(null, false);
                    }
                });
        BridgeTaskRegistry.register("LOGGER",
                "LOG_ERROR",
                (req, callback) -> {
                    try {
                        JSONObject params = (JSONObject) req.getArguments();
                        Logger.error(params.getString("TAG"), params.getString("MESSAGE"));
                        callback.onResult(null, true);
                    } catch (Exception e) {
                        // Parse failures are recorded at error level under this module's TAG,
                        // because the caller's tag could not be read.
                        Logger.error(TAG, "参数解析异常:%s", e);
                        callback.onResult(null, false);
                    }
                });
    }
}
