/*
 * Re-exports one dimension resource id from the shared R class.
 */
package lib.app.ui.deal;

import app.databinding.R;

public final class DimenRes {
    private DimenRes() {}

    public static final int margin_8 = R.dimen.margin_8;
}
