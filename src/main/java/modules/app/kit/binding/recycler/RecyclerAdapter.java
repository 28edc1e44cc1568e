/*
 * Narrows BindingListAdapter's protected add and replace to BindingItem binders and ItemModel
 * rows. A later register for the same layout replaces the earlier binder.
 */
package modules.app.kit.binding.recycler;

import java.util.List;

import lib.common.widgets.binding.list.BindingListAdapter;
import modules.app.kit.binding.BindingItem;

/** Rows of registered layouts, each bound by the BindingItem registered for its layout. */
public class RecyclerAdapter extends BindingListAdapter {
    public void register(int layoutId, BindingItem binder) {
        add(layoutId, binder);
    }

    public void setItems(List<ItemModel> list) {
        replace(list);
    }
}
