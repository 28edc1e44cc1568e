/*
 * A layout id and its data, typed for RecyclerBinderAdapter.submitItems.
 */
package app.base.ui.binder.recycler;

import lib.common.widgets.binding.list.ListItem;

public class RecyclerItem extends ListItem {
    public RecyclerItem(int layoutId, Object data) {
        super(layoutId, data);
    }
}
