/*
 * Builds an Android PopupMenu from the items, keeping their order and passing taps to a listener
 * by id. show builds a new menu on each tap of the anchor, while showNow builds and shows one at
 * once.
 */
package belmevo.app.uikit.widget.popup;

import android.view.View;
import android.widget.PopupMenu;

/**
 * Attaches a popup menu to an anchor: tapping the anchor shows the items.
 */
public final class PopupMenuHelper {
    public interface OnItemClickListener {
        void onItemClick(int itemId);
    }

    public static class MenuItem {
        public final int id;
        public final String icon;
        public final String title;

        protected MenuItem(int id, String icon, String title) {
            this.id = id;
            this.icon = icon;
            this.title = title;
        }
    }

    public static MenuItem createItem(int id, String icon, String title) {
        return new MenuItem(id, icon, title);
    }

    public static void show(View anchor, OnItemClickListener listener, MenuItem[] items) {
        // Replaces any click listener the anchor had. Because a new PopupMenu is built on every
        // tap, later changes to the items array appear on the next tap. Gravity 0 means no
        // gravity.
        anchor.setOnClickListener(v -> popup(anchor, listener, items, 0).show());
    }

    static PopupMenu popup(View anchor, OnItemClickListener listener, MenuItem[] items, int gravity) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor, gravity);
        for (int i = 0; i < items.length; i++) {
            // Passing the index as the order keeps the array's order in the menu.
            menu.getMenu().add(0, items[i].id, i, items[i].title);
        }
        menu.setOnMenuItemClickListener(item -> {
            listener.onItemClick(item.getItemId());
            return true;
        });
        return menu;
    }

    /**
     * Returns the menu so the caller can keep or dismiss it.
     */
    public static PopupMenu showNow(View anchor, OnItemClickListener listener, MenuItem[] items, int gravity) {
        PopupMenu menu = popup(anchor, listener, items, gravity);
        menu.show();
        return menu;
    }
}
