/*
 * Short aliases for two color resource ids from the app's R.
 */
package modules.app.main.core;

import belmevo.app.R;

public final class Colors {
    public static final int color_surface_1dp = R.color.color_surface_1dp;
    public static final int red_600 = R.color.red_600;
}
