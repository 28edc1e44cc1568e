/*
 * Exposes the list adapter's add and replace as register and setItems, the same calls
 * ItemPagerAdapter offers.
 */
package shared.app.uikit.binder.adapter;

import java.util.List;

import lib.common.widgets.binding.RowBinder;
import lib.common.widgets.binding.list.BindingListAdapter;
import lib.common.widgets.binding.list.ListItem;

public class BindingAdapter extends BindingListAdapter {
    public void register(int layoutId, RowBinder binder) {
        add(layoutId, binder);
    }

    public void setItems(List<? extends ListItem> items) {
        replace(items);
    }
}
