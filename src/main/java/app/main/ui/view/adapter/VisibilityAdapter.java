/*
 * Sets a view's visibility from two optional flags, and leaves it unchanged for each flag that is
 * null.
 */
package app.main.ui.view.adapter;

import android.view.View;

/** visible: shown when true, gone when false; gone: gone when true, shown when false; null: no change. */
public final class VisibilityAdapter {
    private VisibilityAdapter() {
    }

    public static void bindVisibility(View view, Boolean visible, Boolean gone) {
        if (visible != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Applied after visible, so gone wins when both are set: visible true with gone true ends
        // as GONE.
        if (gone != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }
}
