/*
 * Binding setters for View padding and visibility that treat a null argument as not given.
 */
package app.ui.binding;

import android.view.View;

public class ViewBindings {
    /**
     * Pads the given sides (start, end, top, bottom, all); a null side keeps its padding.
     */
    public static void setPadding(View view, Float start, Float end, Float top, Float bottom, Float all) {
        // all overrides every side. A side given as 12.4 rounds to 12 pixels, and
        // setPaddingRelative applies start and end according to the layout direction.
        int s = all != null ? Math.round(all) : start != null ? Math.round(start) : view.getPaddingStart();
        int e = all != null ? Math.round(all) : end != null ? Math.round(end) : view.getPaddingEnd();
        int t = all != null ? Math.round(all) : top != null ? Math.round(top) : view.getPaddingTop();
        int b = all != null ? Math.round(all) : bottom != null ? Math.round(bottom) : view.getPaddingBottom();
        view.setPaddingRelative(s, t, e, b);
    }

    /**
     * visible wins when given; otherwise hidden (true) hides the view.
     */
    public static void setVisibility(View view, Boolean visible, Boolean hidden) {
        boolean show = visible != null ? visible : hidden == null || !hidden;
        // Hidden views use GONE, so they also give up their layout space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
