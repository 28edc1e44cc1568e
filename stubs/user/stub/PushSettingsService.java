package user.stub;

import android.util.Log;

/**
 * Stand-in for the push service (not rebuilt): the push switch is only logged here.
 */
public final class PushSettingsService {
    public static void upload(String uid, boolean pushEnabled) {
        Log.i("PushSettingsService", "uid " + uid + " push " + pushEnabled);
    }
}
