/*
 * Aliases the platform fade animations under this module's names.
 */
package modules.app.main.ui;

public final class Anims {
    public static final int fade_in = android.R.anim.fade_in;
    public static final int fade_out = android.R.anim.fade_out;
}
