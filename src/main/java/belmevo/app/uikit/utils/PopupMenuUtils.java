package belmevo.app.uikit.utils;

import android.view.View;

import android.widget.PopupMenu;

import java.util.List;

import belmevo.app.uikit.widget.popup.menu.OnMenuItemClickListener;

public class PopupMenuUtils {
    public static PopupMenu show(View anchor, List<MenuEntry> entries, final OnMenuItemClickListener listener) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (MenuEntry entry : entries) {
            menu.getMenu().add(0, entry.id, 0, entry.text);
        }
        menu.setOnMenuItemClickListener(item -> {
            listener.onMenuItemClick(item.getItemId());
            return true;
        });
        menu.show();
        return menu;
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
