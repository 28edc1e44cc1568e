/*
 * Shows a short toast with the given text; the form without a Context shows it through the app
 * context.
 */
package belmevo.app.uikit.utils;

import android.content.Context;
import android.widget.Toast;

import lib.core.foundation.context.AppContext;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        show(AppContext.get(), text);
    }
}
