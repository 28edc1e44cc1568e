/*
 * Registers tasks that act on the current activity or the UI: closing the top activity, opening a
 * URL through an ACTION_VIEW intent, and, under a separate HUD module name, showing success or
 * error toasts. The two navigation tasks look up the current activity through the injected tools
 * on each call. They refuse with a failed reply when there is no activity or it is already
 * finishing. Argument problems are logged together with the request text and answered with
 * failure.
 */
package belmevo.app.ui.flutter.common.modules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import lib.core.foundation.log.Logger;
import lib.core.language.text.Strings;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.ui.flutter.common.bridge.BridgeTaskRegistry;
import belmevo.app.ui.flutter.common.inject.AppComponent;
import belmevo.app.uikit.utils.ToastUtils;

public class NavigatorModule {
    private static final String TAG = NavigatorModule.class.getName();

    public static void register() {
        BridgeTaskRegistry.register("NAVIGATOR_MODULE",
                "NAVIGATOR_POP",
                (req, callback) -> {
                    Activity topActivity = AppComponent.getInstance().getTools().getCurrentActivity();
                    // The finishing check makes a repeated pop report failure instead of targeting
                    // an activity that is already closing.
                    if (topActivity == null || topActivity.isFinishing()) {
                        Logger.error(TAG, "栈内无Activity，无法关闭. %s", req.toString());
                        callback.onResult(null, false);
                    } else {
                        // finish only asks the system to close the activity, so a success reply
                        // means the close was requested, not that the activity is gone.
                        topActivity.finish();
                        callback.onResult(null, true);
                    }
                });

        BridgeTaskRegistry.register("NAVIGATOR_MODULE",
                "NAVIGATOR_OPEN_URL",
                (req, callback) -> {
                    Activity currentActivity = AppComponent.getInstance().getTools().getCurrentActivity();
                    if (currentActivity == null || currentActivity.isFinishing()) {
                        Logger.error(TAG, "栈内无Activity，无法使用URL打开页面. %s", req.toString());
                        callback.onResult(null, false);
                    } else {
                        String urlString;
                        try {
                            // Any parsing failure, including a non-JSONObject argument, returns
                            // below before an intent is built.
                            urlString = ((JSONObject) req.getArguments()).getString("URL");
                        } catch (Exception e) {
                            Logger.error(TAG, "解析URL参数异常: %s\n%s", req.toString(), e);
                            callback.onResult(null, false);
                            return;
                        }

                        // uri stays null when the URL is null or empty, and the intent is then
                        // built with no data.
                        Uri uri = null;
                        if (!TextUtils.isEmpty(urlString)) {
                            uri = Uri.parse(urlString);
                        }

                        // Starting the intent can throw, for example ActivityNotFoundException
                        // when no app handles the URI; that is caught and reported as failure.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            currentActivity.startActivity(intent);
                            callback.onResult(null, true);
                        } catch (Exception e) {
                            Logger.error(TAG, "无法使用URL打开页面. %s", e);
                            callback.onResult(null, false);
                        }
                    }
                });

        BridgeTaskRegistry.register("HUD_MODULE",
                "SHOW_SUCCESS_HUD",
                (req, callback) -> {
                    try {
                        JSONObject params = (JSONObject) req.getArguments();
                        // isNull is true both when MESSAGE is absent and when it is JSON null, so
                        // either case shows the default localized success text.
                        if (params.isNull("MESSAGE")) {
                            ToastUtils.show(Strings.successMessage.getText());
                        } else {
                            ToastUtils.show(params.getString("MESSAGE"));
                        }
                        callback.onResult(null, true);
                    } catch (JSONException e) {
                        Logger.error(TAG, "参数解析异常: %s\n%s", req.toString(), e);
                        callback.onResult(null, false);
                    }
                });

        BridgeTaskRegistry.register("HUD_MODULE",
                "SHOW_ERROR_HUD",
                (req, callback) -> {
                    try {
                        JSONObject params = (JSONObject) req.getArguments();
                        // Unlike the success toast, this task requires MESSAGE: a missing key
                        // raises JSONException, so no toast is shown and the reply is a failure.
                        ToastUtils.show(params.getString("MESSAGE"));
                        callback.onResult(null, true);
                    } catch (JSONException e) {
                        Logger.error(TAG, "参数解析异常: %s\n%s", req.toString(), e);
                        callback.onResult(null, false);
                    }
                });
    }
}
