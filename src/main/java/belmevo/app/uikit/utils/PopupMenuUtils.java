/*
 * Shows a popup at the anchor right away with gravity 0, adapting the menu listener through a
 * method reference and returning the PopupMenu from PopupMenuHelper.showNow. MenuEntry only
 * forwards to PopupMenuHelper.MenuItem.
 */
package belmevo.app.uikit.utils;

import android.view.View;

import android.widget.PopupMenu;

import java.util.List;

import belmevo.app.uikit.widget.popup.PopupMenuHelper;
import belmevo.app.uikit.widget.popup.menu.OnMenuItemClickListener;

public class PopupMenuUtils {
    public static PopupMenu show(View anchor, List<MenuEntry> entries, final OnMenuItemClickListener listener) {
        return PopupMenuHelper.showNow(anchor, listener::onMenuItemClick, entries.toArray(new PopupMenuHelper.MenuItem[0]), 0);
    }

    public static class MenuEntry extends PopupMenuHelper.MenuItem {
        public MenuEntry(int id, String icon, String text) {
            super(id, icon, text);
        }
    }
}
