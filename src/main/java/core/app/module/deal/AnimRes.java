/*
 * Exposes the fade-in and fade-out animation resource ids as constants.
 */
package core.app.module.deal;

import app.databinding.R;

public final class AnimRes {
    private AnimRes() {}

    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
}
