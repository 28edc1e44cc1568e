/*
 * Aliases the result page translate icon for the track module.
 */
package shared.app.modules.track;

public final class DrawableIds {
    public static final int translate_icon = belmevo.app.R.drawable.result_translate;
}
