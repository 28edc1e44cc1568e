/*
 * Aliases the result page colour resources under track module names.
 */
package shared.app.modules.track;

public final class ColorIds {
    public static final int material_tap_target_prompt_color = belmevo.app.R.color.result_tap_target;
    public static final int status_bar_light_color = belmevo.app.R.color.result_status_bar_light;
}
