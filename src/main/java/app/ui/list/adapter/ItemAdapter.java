package app.ui.list.adapter;

import java.util.List;

import lib.common.widgets.binding.RowBinder;
import lib.common.widgets.binding.list.BindingListAdapter;

public class ItemAdapter extends BindingListAdapter {
    public void register(int layoutId, RowBinder binder) {
        add(layoutId, binder);
    }

    public void setItems(List<ListItem> items) {
        replace(items);
    }
}
