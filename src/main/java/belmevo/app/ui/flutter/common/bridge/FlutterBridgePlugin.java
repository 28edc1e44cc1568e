/*
 * Connects a Flutter engine to the native task registry over a JSON method channel. register
 * returns early if the registry reports this plugin as present, or if no messenger is available.
 * Otherwise it opens the channel, registers the generated plugins, installs this handler, and
 * attaches the shared event stream to the same messenger. onMethodCall accepts only the listed
 * method names and requires a JSON object argument holding module, function and params. It wraps
 * these into a BridgeRequest and dispatches it. The callback answers Flutter exactly once, with
 * the task's value or with an error.
 */
package belmevo.app.ui.flutter.common.bridge;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.Arrays;
import java.util.List;

import lib.core.foundation.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.ui.flutter.common.inject.AppComponent;
import belmevo.app.ui.flutter.common.model.BridgeRequest;
import belmevo.app.ui.flutter.common.model.BridgeResponse;

public class FlutterBridgePlugin implements MethodChannel.MethodCallHandler {

    /**
     * TAG serves as the log tag and also as the key under which the plugin is checked and
     * registered.
     */
    private static final String TAG = FlutterBridgePlugin.class.getName();
    /**
     * The method name only filters calls and is not passed on. Routing to a task uses the module
     * and function inside the arguments.
     */
    private final List<String> METHOD_TYPES = Arrays.asList(
            "METHOD_TYPE_NETWORK",
            "METHOD_TYPE_RESOURCE",
            "METHOD_TYPE_LOGGER",
            "METHOD_TYPE_HUD",
            "METHOD_TYPE_NAVIGATOR",
            "METHOD_TYPE_INITIALIZE"
    );

    /**
     * 注册{@link FlutterBridgePlugin}
     */
    @SuppressWarnings("deprecation")
    public static void register(FlutterEngine flutterEngine) {
        PluginRegistry registry = new ShimPluginRegistry(flutterEngine);

        //已经注册
        if (registry.hasPlugin(TAG)) {
            return;
        }

        // The messenger comes from a registrar obtained under TAG. Without a messenger, no channel
        // or handler is set up.
        BinaryMessenger messenger = registry.registrarFor(TAG).messenger();
        if (messenger == null) {
            return;
        }

        // JSONMethodCodec decodes the arguments into org.json types, which lets the JSONObject
        // check in onMethodCall succeed for map arguments.
        MethodChannel methodChannel = new MethodChannel(messenger, "yq_plugin_bridge", JSONMethodCodec.INSTANCE);
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        methodChannel.setMethodCallHandler(new FlutterBridgePlugin());
        // The native-to-Flutter event channel shares this engine's messenger, so events reach the
        // same Flutter side that sends method calls.
        AppComponent.getInstance().getEventStream().attach(messenger);
    }

    /**
     * 根据 module、function 将 MethodCall 分发给已注册的 BridgeTask，并把执行结果返回给 Flutter
     *
     * @param methodCall methodCall
     * @param result     result
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        String method = methodCall.method;

        // Unknown method names get notImplemented rather than an error reply.
        if (!METHOD_TYPES.contains(method)) {
            Logger.error(TAG, "MethodCall方法类型不正确：%s", method);
            result.notImplemented();
            return;
        }

        Object args = methodCall.arguments;
        if (!(args instanceof JSONObject)) {
            Logger.error(TAG, "MethodCall参数格式不正确：%s", args);
            // Error replies from this class use the method name as the code and the raw arguments
            // as details.
            result.error(methodCall.method, null, methodCall.arguments);
            return;
        }

        //获取 module，function，params
        try {

            // getString and get throw JSONException when a key is absent, so module, function and
            // params must all be present. A missing one falls through to the catch below.
            String module = ((JSONObject) methodCall.arguments).getString("module");
            String function = ((JSONObject) methodCall.arguments).getString("function");
            Object params = ((JSONObject) methodCall.arguments).get("params");

            // An unregistered module and function pair makes dispatch call back with null and
            // false, which ends in the generic error reply below.
            BridgeTaskRegistry.dispatch(new BridgeRequest(module, function, params), new BridgeTaskRegistry.ResultCallback() {
                //返回结果标记位，避免重复调用result
                boolean responded = false;

                @Override
                public void onResult(Object object, boolean isSuccess) {
                    // A MethodChannel.Result may be answered only once, so only the first onResult
                    // call replies and later calls are ignored.
                    if (responded) {
                        return;
                    }
                    responded = true;

                    if (isSuccess) {
                        result.success(object);
                    } else {
                        //异常
                        if (object instanceof BridgeResponse) {
                            BridgeResponse response = (BridgeResponse) object;
                            result.error(response.code, response.message, response.details);
                        } else {
                            result.error(methodCall.method, null, methodCall.arguments);
                        }
                    }

                }
            });
        } catch (JSONException jsonException) {
            Logger.error(TAG, "解析MethodCall参数异常：%s", jsonException);
            result.error(methodCall.method, null, methodCall.arguments);
        }

    }
}
