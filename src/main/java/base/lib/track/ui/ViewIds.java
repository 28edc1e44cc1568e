/*
 * Re-exports the app's menu and track number view ids under the names this package uses.
 */
package base.lib.track.ui;

public final class ViewIds {
    public static final int menu_copy_numbers = belmevo.app.R.id.menu_copy_numbers;
    public static final int menu_copy_details = belmevo.app.R.id.menu_copy_details;
    public static final int mtv_trackNo = belmevo.app.R.id.mtv_trackNo;
}
