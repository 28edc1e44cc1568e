/*
 * Re-exports two animation resource ids from the shared R class for the deals area.
 */
package lib.app.ui.deal;

import app.databinding.R;

public final class AnimRes {
    private AnimRes() {}

    public static final int slide_in_bottom = R.anim.slide_in_bottom;
    public static final int true_fade_out = R.anim.true_fade_out;
}
