/*
 * Adds nothing to ListItem; it gives RecyclerAdapter.setItems its own row type.
 */
package modules.app.kit.binding.recycler;

import lib.common.widgets.binding.list.ListItem;

/** A row: its layout (the view type) and the data its binder gets. */
public class ItemModel extends ListItem {
    public ItemModel(int layoutId, Object data) {
        super(layoutId, data);
    }
}
