/*
 * Renames BindingListAdapter's add and replace: binders are registered per layout id, then whole
 * item lists are handed to replace.
 */
package app.base.ui.binder.recycler;

import java.util.List;

import lib.common.widgets.binding.RowBinder;
import lib.common.widgets.binding.list.BindingListAdapter;

public class RecyclerBinderAdapter extends BindingListAdapter {
    public void registerBinder(int layoutId, RowBinder binder) {
        add(layoutId, binder);
    }

    public void submitItems(List<RecyclerItem> items) {
        replace(items);
    }
}
