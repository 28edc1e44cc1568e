/*
 * A thin wrapper: MenuEntry only forwards to PopupMenuHelper.MenuItem, and show copies the entries
 * into an array and hands anchor, listener and gravity to PopupMenuHelper.showNow.
 */
package belmevo.app.uikit.utils;

import android.view.View;

import java.util.List;

import belmevo.app.uikit.widget.popup.PopupMenuHelper;

/**
 * Shows a popup menu at an anchor view at once.
 */
public final class AnchorMenuHelper {
    public static class MenuEntry extends PopupMenuHelper.MenuItem {
        public MenuEntry(int id, String icon, String title) {
            super(id, icon, title);
        }
    }

    public static void show(View anchor, List<MenuEntry> entries, PopupMenuHelper.OnItemClickListener listener, int gravity) {
        PopupMenuHelper.showNow(anchor, listener, entries.toArray(new PopupMenuHelper.MenuItem[0]), gravity);
    }
}
