/*
 * Alias for one integer resource id from the app's R.
 */
package modules.app.main.core;

import belmevo.app.R;

public final class IntegerIds {
    public static final int track_no_main_item_span_count = R.integer.track_no_main_item_span_count;
}
