package shared.app.uikit.binder.adapter;

import java.util.List;

import lib.common.widgets.binding.RowBinder;
import lib.common.widgets.binding.list.BindingListAdapter;

public class BindingAdapter extends BindingListAdapter {
    public void register(int layoutId, RowBinder binder) {
        add(layoutId, binder);
    }

    public void setItems(List<? extends BindingItem> items) {
        replace(items);
    }
}
