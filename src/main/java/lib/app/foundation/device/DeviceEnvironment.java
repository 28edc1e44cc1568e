/*
 * Reads device facts: the default locale's language code and the Android ID from secure settings,
 * using the stored context.
 */
package lib.app.foundation.device;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

public class DeviceEnvironment {
    private final Context context;

    public DeviceEnvironment(Context context) {
        this.context = context;
    }

    public String getLanguage() {
        // Follows Locale.getDefault at call time, not the context's resource configuration.
        return Locale.getDefault().getLanguage();
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
