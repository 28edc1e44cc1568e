/*
 * Resolves only two keys: "uid" is read from SessionStore, so it is null until stored there, and
 * "did" comes from a new DeviceEnvironment on each call; any other key yields null.
 */
package belmevo.app.fundamental.NetworkCommunication.params;

import belmevo.app.fundamental.NetworkCommunication.session.SessionStore;
import lib.app.foundation.device.DeviceEnvironment;
import lib.core.foundation.context.AppContext;

/**
 * Parameters common to the app's requests: "did" (the device id) and "uid" (the signed-in user).
 */
public final class RequestParams {
    private RequestParams() {
    }

    public static String get(String key) {
        if ("uid".equals(key)) {
            return SessionStore.get(key);
        }
        if ("did".equals(key)) {
            return new DeviceEnvironment(AppContext.get()).getDeviceId();
        }
        return null;
    }
}
