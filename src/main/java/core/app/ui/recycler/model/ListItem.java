/*
 * Row model for binding adapters: a layout id with its data, or null data when only the id is
 * given.
 */
package core.app.ui.recycler.model;

import shared.app.uikit.binder.adapter.BindingItem;

public class ListItem extends BindingItem {
    public ListItem(int layoutId) {
        super(layoutId, (Object) null);
    }

    public ListItem(int layoutId, Object data) {
        super(layoutId, data);
    }
}
