/*
 * Aliases the shared progress view layout id for this module.
 */
package modules.app.main.ui;

import belmevo.app.R;

public final class Layouts {
    public static final int view_common_progress = R.layout.view_common_progress;
}
