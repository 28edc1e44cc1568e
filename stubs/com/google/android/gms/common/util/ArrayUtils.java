// Stand-in for a Play services utility class that play-services-basement 8.4.0 (the version the
// analytics library needs) does not have yet; the members the code calls, as the library has them.
package com.google.android.gms.common.util;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean contains(int[] array, int value) {
        if (array == null) return false;
        for (int item : array) {
            if (item == value) return true;
        }
        return false;
    }
}
