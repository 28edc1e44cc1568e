/*
 * Aliases the result page slide animations under track module names.
 */
package shared.app.modules.track;

public final class AnimIds {
    public static final int slide_in_right = belmevo.app.R.anim.result_slide_in_right;
    public static final int slide_out_left = belmevo.app.R.anim.result_slide_out_left;
}
