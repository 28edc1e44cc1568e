/*
 * Short aliases for the platform fade-in and fade-out animation resources.
 */
package main.app.feature.track;

public final class AnimIds {
    public static final int fade_in = android.R.anim.fade_in;
    public static final int fade_out = android.R.anim.fade_out;
}
