/*
 * Does the same lookups as DimensionUtils.getColor and getPixelSize: a color through a given
 * context, and a pixel size from the app context.
 */
package belmevo.app.uikit.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import lib.core.foundation.context.AppContext;

public class ResourceUtils {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int getDimensionPixelSize(int id) {
        return AppContext.get().getResources().getDimensionPixelSize(id);
    }
}
