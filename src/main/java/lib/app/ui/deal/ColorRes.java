/*
 * Re-exports two color resource ids from the shared R class for the deals area.
 */
package lib.app.ui.deal;

import app.databinding.R;

public final class ColorRes {
    private ColorRes() {}

    public static final int color_secondary = R.color.color_secondary;
    public static final int color_surface_24dp = R.color.color_surface_24dp;
}
