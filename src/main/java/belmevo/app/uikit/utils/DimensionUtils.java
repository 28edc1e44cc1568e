/*
 * Thin wrappers over Resources and ContextCompat, several under two names that give the same
 * result, such as isNightMode and getInt. Sizes come either as raw floats or as whole pixels.
 */
package belmevo.app.uikit.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import lib.core.foundation.context.AppContext;

/** Resource and size helpers; the forms without a Context read the app's resources. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static Resources getResources() {
        return AppContext.get().getResources();
    }

    public static boolean isDarkMode(Context context) {
        // Masks uiMode to its night bits, so only UI_MODE_NIGHT_YES counts; NO and UNDEFINED both
        // give false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNightMode(Context context) {
        return isDarkMode(context);
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: 16 dp at density 2.75 gives 44, and 1.5 dp at density 1.5
        // gives 2.25, rounded to 2.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int getColor(int id) {
        return getColor(AppContext.get(), id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static Drawable getDrawable(int id) {
        return getDrawable(AppContext.get(), id);
    }

    public static float getDimension(int id) {
        // Returns an unrounded float, so 1.5 dp at density 1.5 stays 2.25.
        return getResources().getDimension(id);
    }

    public static int getDimen(int id) {
        // Gives whole pixels from getDimensionPixelSize, the same as getPixelSize: rounded, and a
        // non-zero size never becomes 0.
        return getResources().getDimensionPixelSize(id);
    }

    public static int getPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public static int getInteger(int id) {
        return getResources().getInteger(id);
    }

    public static int getInt(int id) {
        return getInteger(id);
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static int half(int value) {
        // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
        return value / 2;
    }

    public static Drawable toDrawable(int color) {
        return new ColorDrawable(color);
    }

    public static ColorStateList toTint(int color) {
        return ColorStateList.valueOf(color);
    }
}
