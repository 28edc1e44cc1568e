/*
 * Public face of BindingListAdapter for ItemBinder rows. It also gives the grid layout manager
 * each position's binder through getBinderAt.
 */
package lib.core.ui.binder.recycler;

import androidx.annotation.NonNull;

import java.util.List;

import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;
import lib.app.recycler.binding.ItemBinder;
import lib.app.recycler.binding.item.BindingItem;
import lib.common.widgets.binding.list.BindingListAdapter;

/** Rows inflated by data binding from each item's layout and bound by the binder registered for it. */
public class BindingRecyclerAdapter extends BindingListAdapter implements YQGridLayoutManager.BinderSource {

    public void register(int layoutId, ItemBinder<?, ?> binder) {
        add(layoutId, binder);
    }

    public void setItems(List<BindingItem> items) {
        replace(items);
    }

    @Override
    public Object getBinderAt(int position) {
        return binderAt(position);
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        // Disposing on recycle stops a row's observers as soon as it leaves the screen, not only
        // at its next bind.
        holder.scope.dispose();
    }
}
