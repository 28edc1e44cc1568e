/*
 * Observes the event for the activity's lifecycle; each delivered text replaces the primary clip
 * as plain text with no label.
 */
package belmevo.app.uikit.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/**
 * Copies each text the event sends to the clipboard.
 */
public class ClipboardHandler {
    public ClipboardHandler(final AppCompatActivity activity, SingleUIEvent<String> event) {
        event.observe(activity, text -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard service is fetched again on each copy, from the activity passed in.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        });
    }
}
