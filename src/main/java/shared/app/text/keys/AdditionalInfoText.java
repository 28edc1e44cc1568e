/*
 * Labels for the additional information dialog: its title, the confirm button and the timestamp
 * rows.
 */
package shared.app.text.keys;

import app.texts.Text;

public final class AdditionalInfoText {
    public static final Text TITLE = Text.of("Additional information");
    public static final Text CONFIRM = Text.of("OK");
    /**
     * Shown in place of a timestamp that has no value.
     */
    public static final Text EMPTY = Text.of("-");
    public static final Text FIRST_TRACK_TIME = Text.of("First tracked");
    public static final Text LAST_TRACK_TIME = Text.of("Last tracked");
    public static final Text LAST_UPDATE_TIME = Text.of("Last update");
    public static final Text LAST_CHANGE_TIME = Text.of("Last change");
}
