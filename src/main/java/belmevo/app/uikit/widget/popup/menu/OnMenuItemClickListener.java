/*
 * Callback that receives the id of a tapped menu item.
 */
package belmevo.app.uikit.widget.popup.menu;

public interface OnMenuItemClickListener {
    void onMenuItemClick(int id);
}
