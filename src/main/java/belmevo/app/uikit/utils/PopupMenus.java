/*
 * Shows a ListPopupWindow at the anchor, listing item titles. A tap dismisses it and reports the
 * tapped item's id. The window is returned so callers can dismiss it themselves.
 */
package belmevo.app.uikit.utils;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.uikit.widget.menu.ToolbarMenu;

/** A popup list of items anchored to a view. */
public final class PopupMenus {

    public static class Item {
        public final int id;
        public final String icon;
        public final String title;

        public Item(int id, String icon, String title) {
            this.id = id;
            this.icon = icon;
            this.title = title;
        }

        @Override
        public String toString() {
            // ArrayAdapter with simple_list_item_1 shows each row's toString, so this decides the
            // visible text.
            return title;
        }
    }

    public static ListPopupWindow show(View anchor, final List<Item> items, final ToolbarMenu.OnItemClickListener listener, int gravity, float xOffset, float yOffset) {
        final ListPopupWindow popup = new ListPopupWindow(anchor.getContext());
        popup.setAnchorView(anchor);
        popup.setAdapter(new ArrayAdapter<>(anchor.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(items)));
        popup.setDropDownGravity(gravity);
        // The casts truncate toward zero: 12.7 becomes 12 and -3.9 becomes -3.
        popup.setHorizontalOffset((int) xOffset);
        popup.setVerticalOffset((int) yOffset);
        // Half the screen width, so 540 px on a 1080 px display.
        popup.setContentWidth(anchor.getResources().getDisplayMetrics().widthPixels / 2);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                // Looks the id up by position in the caller's list; the adapter was built from a
                // copy of that list in the same order.
                listener.onItemClick(items.get(position).id);
            }
        });
        popup.show();
        return popup;
    }
}
