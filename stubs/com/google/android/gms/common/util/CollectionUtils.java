// Stand-in for a Play services utility class that play-services-basement 8.4.0 (the version the
// analytics library needs) does not have yet; the members the code calls, as the library has them.
package com.google.android.gms.common.util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
