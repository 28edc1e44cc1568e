package belmevo.app.uikit.utils;

import android.view.View;

import android.widget.PopupMenu;

import java.util.List;

import belmevo.app.uikit.widget.popup.PopupMenuHelper;
import belmevo.app.uikit.widget.popup.menu.OnMenuItemClickListener;

public class PopupMenuUtils {
    public static PopupMenu show(View anchor, List<MenuEntry> entries, final OnMenuItemClickListener listener) {
        PopupMenuHelper.MenuItem[] items = new PopupMenuHelper.MenuItem[entries.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = PopupMenuHelper.createItem(entries.get(i).id, entries.get(i).icon, entries.get(i).text);
        }
        return PopupMenuHelper.showNow(anchor, listener::onMenuItemClick, items, 0);
    }

    public static class MenuEntry {
        public final int id;
        public final String icon;
        public final String text;

        public MenuEntry(int id, String icon, String text) {
            this.id = id;
            this.icon = icon;
            this.text = text;
        }
    }
}
