/*
 * Replaces a toolbar's menu with the given items and sends taps to a single listener by item id.
 * Both public fills share one routine that differs only in the show-as-action flag. Each call
 * discards the earlier items and the earlier click listener.
 */
package belmevo.app.uikit.widget.menu;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Fills a toolbar's menu: setMenu puts the items in the overflow, setActionMenu (or setup) shows
 * them as actions.
 */
public final class ToolbarMenu {

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    /**
     * The id becomes the menu item id that the listener later receives, and the title becomes its
     * label.
     */
    public static class Item {
        public final int id;
        public final String icon;
        public final String title;

        Item(int id, String icon, String title) {
            this.id = id;
            this.icon = icon;
            this.title = title;
        }
    }

    public static Item createItem(int id, String icon, String title) {
        return new Item(id, icon, title);
    }

    public static void setMenu(Toolbar toolbar, OnItemClickListener listener, Item... items) {
        fill(toolbar, listener, MenuItem.SHOW_AS_ACTION_NEVER, items);
    }

    public static void setActionMenu(Toolbar toolbar, OnItemClickListener listener, Item... items) {
        fill(toolbar, listener, MenuItem.SHOW_AS_ACTION_ALWAYS, items);
    }

    public static void setup(Toolbar toolbar, OnItemClickListener listener, Item... items) {
        // Alias for setActionMenu.
        setActionMenu(toolbar, listener, items);
    }

    private static void fill(Toolbar toolbar, final OnItemClickListener listener, int show, Item... items) {
        Menu menu = toolbar.getMenu();
        // Clearing first makes a repeated call replace the menu instead of adding duplicates.
        menu.clear();
        for (Item item : items) {
            // Every item gets the same order, so the items appear in array order; an empty array
            // leaves an empty menu.
            menu.add(Menu.NONE, item.id, Menu.NONE, item.title).setShowAsAction(show);
        }
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Returning true marks the tap as consumed, so the toolbar does no further
                // handling; the listener receives only the id.
                listener.onItemClick(menuItem.getItemId());
                return true;
            }
        });
    }
}
