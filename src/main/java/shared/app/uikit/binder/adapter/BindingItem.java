package shared.app.uikit.binder.adapter;

import lib.common.widgets.binding.list.ListItem;

public class BindingItem extends ListItem {
    public BindingItem(int layoutId, Object data) {
        super(layoutId, data);
    }
}
