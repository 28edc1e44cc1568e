package belmevo.app.fundamental.NetworkCommunication.params;

import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.fundamental.NetworkCommunication.session.SessionStore;
import lib.core.foundation.context.AppContext;

/**
 * Parameters common to the app's requests: "did" (the device id) and "uid" (the signed-in user).
 */
public final class RequestParams {
    private static final Map<String, String> params = new HashMap<>();

    private RequestParams() {
    }

    public static synchronized String get(String key) {
        if ("uid".equals(key)) {
            return SessionStore.get(key);
        }
        if ("did".equals(key) && !params.containsKey(key)) {
            params.put(key, Settings.Secure.getString(AppContext.get().getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        return params.get(key);
    }
}
