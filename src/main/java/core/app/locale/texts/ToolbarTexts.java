/*
 * Holds the tooltip text for a toolbar's overflow menu button.
 */
package core.app.locale.texts;

import app.texts.Text;

public final class ToolbarTexts {
    public static final Text overflowTooltip = Text.of("More options");
}
