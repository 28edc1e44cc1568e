/*
 * Static helper that opens a push message's link with an ACTION_VIEW intent from the given
 * activity.
 */
package belmevo.app.businesslayer.fcm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import belmevo.app.businesslayer.fcm.model.PushMessage;

/** Opens what a push message links to; false when it links nowhere. */
public final class PushHandler {
    private PushHandler() {
    }

    public static boolean handle(Activity activity, PushMessage message) {
        // A null message, null link or empty link returns false without starting anything.
        if (message == null || TextUtils.isEmpty(message.link)) {
            return false;
        }
        // If no installed activity can handle the URI, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.link)));
        return true;
    }
}
