/*
 * Registers three deals tasks. The first returns language, country and a reduced phrase value from
 * the injected environment objects. The second returns the campaign config JSON, fetching it
 * remotely first when none is cached. The third returns the bundled default config file as one
 * string. Each task replies through the callback with a map and a success flag, or with null and
 * false on failure. Only the campaign config task can reply later, from an observer.
 */
package belmevo.app.ui.flutter.common.modules;

import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import lib.core.foundation.context.AppContext;
import shared.app.core.prefs.DeviceEnvironment;
import lib.core.foundation.log.Logger;
import lib.core.language.LanguageEnvironment;

import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.commonbusinesslayer.entrance.EntranceRouteConfigLoader;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.ui.flutter.common.bridge.BridgeTaskRegistry;
import belmevo.app.ui.flutter.common.inject.AppComponent;

public class DealsResourceModule {
    public static void register() {
        BridgeTaskRegistry.register("DEALS_RESOURCE_MODULE",
                "GET_AREA_LANGUAGE_FUNCTION",
                (req, callback) -> {
                    AppComponent appComponent = AppComponent.getInstance();
                    LanguageEnvironment environment = appComponent.getEnvironment();
                    DeviceEnvironment deviceEnvironment = appComponent.getPreferenceStore();

                    String language = environment.getLanguage();
                    Map<String, Object> map = new HashMap<>();
                    map.put("LANGUAGE", language);
                    map.put("COUNTRY", deviceEnvironment.getCountry());
                    // The phrase is reduced modulo 100, so for a non-negative value only its last
                    // two decimal digits are sent; for example, 12345 becomes 45.
                    map.put("PHRASE", deviceEnvironment.getPhrase() % 100L);
                    callback.onResult(map, true);
                });

        BridgeTaskRegistry.register("DEALS_RESOURCE_MODULE",
                "GET_DEALS_ROUTE_FUNCTION",
                (req, callback) -> {
                    try {
                        AppComponent appComponent = AppComponent.getInstance();
                        EntranceRouteConfigLoader configLoader = appComponent.getConfigLoader();
                        DealsCampaignChecker campaignChecker = appComponent.getCampaignChecker();

                        // Without a cached config, reply once the remote config has been fetched.
                        if (TextUtils.isEmpty(campaignChecker.getConfigJson())) {
                            // The observer ignores the emitted string and reads the checker's
                            // config again when it is notified.
                            LifecycleObservable.TransientObserver<String> observer = (String s) -> {
                                Map<String, Object> map = new HashMap<>();
                                map.put("SETTING", campaignChecker.getConfigJson());
                                callback.onResult(map, true);
                            };
                            // Subscribing before the fetch starts means a notification raised
                            // while fetchRemoteConfig runs is still seen.
                            configLoader.getConfigObservable().addObserver(observer);
                            configLoader.fetchRemoteConfig();
                            // Returning here hands the reply to the observer: Dart gets an answer
                            // only when the config observable notifies.
                            return;
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("SETTING", campaignChecker.getConfigJson());
                        callback.onResult(map, true);
                    } catch (Exception e) {
                        Logger.error("DealsResourceFlutterBridge", "获取Route配置失败：%s", e);
                        callback.onResult(null, false);
                    }
                });

        BridgeTaskRegistry.register("DEALS_RESOURCE_MODULE",
                "GET_DEALS_DEFAULT_CONFIG_FUNCTION",
                (req, callback) -> {
                    AssetManager assets = AppContext.get().getAssets();
                    // Try-with-resources closes the reader and the stream even when reading
                    // throws.
                    try (InputStream inputStream = assets.open("default_deals_config.json");
                         BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                        StringBuilder sb = new StringBuilder();
                        String readBuffer = "";

                        while ((readBuffer = bufferedReader.readLine()) != null) {
                            // readLine drops line terminators, so the lines are joined with no
                            // separator; for example, lines "{" and "\"a\":1}" become "{\"a\":1}".
                            sb.append(readBuffer);
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("SETTING", sb.toString());
                        callback.onResult(map, true);
                    } catch (IOException e) {
                        Logger.error("DealsResourceFlutterBridge", "获取Deals默认配置文件异常。 error: %s", e);
                        callback.onResult(null, false);
                    }
                });
    }
}
