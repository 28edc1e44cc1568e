/*
 * Pairs a row's layout id with the data bound to it, passing both to ListItem.
 */
package lib.app.recycler.binding.item;

import lib.common.widgets.binding.list.ListItem;

/** A list row: its layout and its data. */
public class BindingItem extends ListItem {
    public BindingItem(int layoutId, Object data) {
        super(layoutId, data);
    }
}
