/*
 * Registers one task that loads a localized JSON resource from the app assets. The file is chosen
 * from folder and file names supplied by Dart plus the current app language. The file is read line
 * by line and returned whole as text, and both argument errors and read errors reply with failure.
 */
package belmevo.app.ui.flutter.common.modules;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import lib.core.foundation.context.AppContext;
import lib.core.foundation.log.Logger;
import lib.core.language.LanguageEnvironment;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.ui.flutter.common.bridge.BridgeTaskRegistry;
import belmevo.app.ui.flutter.common.inject.AppComponent;

public class MultipleLanguageModule {
    private static final String TAG = MultipleLanguageModule.class.getName();

    public static void register() {
        BridgeTaskRegistry.register("MULTIPLE_LANGUAGE_MODULE",
                "GET_RESOURCE_FUNCTION",
                (req, callback) -> {
                    try {
                        LanguageEnvironment environment = AppComponent.getInstance().getEnvironment();
                        // For example, FOLDER_NAME "home", FILE_NAME "strings" and language "en"
                        // give the path "Resource/home/strings.en.json".
                        String filePath = String.format("Resource/%s/%s.%s.json",
                                ((JSONObject) req.getArguments()).getString("FOLDER_NAME"),
                                ((JSONObject) req.getArguments()).getString("FILE_NAME"),
                                environment.getLanguage());

                        StringBuilder content = new StringBuilder();
                        // The stream is declared outside the try so the finally block can close it
                        // whether reading succeeds or throws.
                        InputStream inputStream = null;
                        try {
                            inputStream = AppContext.get().getResources().getAssets().open(filePath);
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                            String nextLine;
                            while ((nextLine = reader.readLine()) != null) {
                                // Each line is followed by '\n', so the text keeps its line
                                // structure and ends with a trailing newline.
                                content.append(nextLine).append('\n');
                            }

                            Map<String, Object> map = new HashMap<>();
                            map.put("RESOURCE_JSON", content.toString());
                            callback.onResult(map, true);
                        } catch (IOException e) {
                            callback.onResult(null, false);
                            Logger.error(TAG, "读取词条异常：%s", e);
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    // A close failure is only logged, because the reply has
                                    // already been sent by then.
                                    Logger.error(TAG, "读取词条异常：%s", e);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        callback.onResult(null, false);
                        Logger.error(TAG, "读取词条异常：%s", e);
                    }
                });
    }
}
