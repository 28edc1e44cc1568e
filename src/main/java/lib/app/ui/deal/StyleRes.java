/*
 * Re-exports one dialog style resource id from the shared R class.
 */
package lib.app.ui.deal;

import app.databinding.R;

public final class StyleRes {
    private StyleRes() {}

    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = R.style.Theme_MaterialComponents_Dialog_Alert_Bridge;
}
