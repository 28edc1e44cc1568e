/*
 * Re-exports an app colour resource id under the name this package uses.
 */
package base.lib.track.ui;

public final class ColorIds {
    public static final int color_surface_4dp = belmevo.app.R.color.result_surface_4dp;
}
