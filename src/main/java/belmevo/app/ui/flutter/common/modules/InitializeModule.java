/*
 * Registers one task that gives Dart a map of startup information: the JVM's HTTP proxy host and
 * port properties, fixed build number and version strings, and device and user identifiers read
 * from the request parameters. A failure while building the map is logged and reported as an
 * unsuccessful call.
 */
package belmevo.app.ui.flutter.common.modules;

import java.util.HashMap;
import java.util.Map;

import lib.core.foundation.log.Logger;

import belmevo.app.fundamental.NetworkCommunication.params.RequestParams;
import belmevo.app.ui.flutter.common.bridge.BridgeTaskRegistry;

public class InitializeModule {
    private static final String TAG = InitializeModule.class.getSimpleName();

    public static void register() {
        BridgeTaskRegistry.register("INITIALIZE_MODULE",
                "GET_INITIALIZE_INFO",
                (req, callback) -> {
                    try {
                        Map<String, Object> map = new HashMap<>();
                        // System.getProperty returns null when no proxy is set, so both proxy
                        // entries can be null in the map sent back; HashMap accepts null values.
                        map.put("HTTP_HOST", System.getProperty("http.proxyHost"));
                        map.put("HTTP_PORT", System.getProperty("http.proxyPort"));
                        // 运行应用的版本号
                        map.put("BUILD_NUM", String.valueOf(1));
                        // 运行应用的版本名称
                        map.put("APP_VERSION", "1.0");
                        // 当前设备的UID
                        map.put("DID", RequestParams.get("did"));
                        // The user identifier comes from the same request parameter store as DID,
                        // under the "uid" key.
                        map.put("UID", RequestParams.get("uid"));
                        callback.onResult(map, true);
                    } catch (Exception e) {
                        Logger.error(TAG, "获取网络代理信息失败：%s", e);
                        callback.onResult(null, false);
                    }
                });
    }
}
