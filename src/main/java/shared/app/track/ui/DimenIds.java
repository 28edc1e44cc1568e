/*
 * Short aliases for two tracking dimension resources.
 */
package shared.app.track.ui;

import belmevo.app.R;

public final class DimenIds {
    public static final int margin_8 = R.dimen.track_margin_8;
    public static final int card_margin = R.dimen.track_card_margin;
}
