/*
 * Re-exports one drawable resource id from the shared R class.
 */
package lib.app.ui.deal;

import app.databinding.R;

public final class DrawableRes {
    private DrawableRes() {}

    public static final int ic_lightinthebox_logo = R.drawable.ic_lightinthebox_logo;
}
