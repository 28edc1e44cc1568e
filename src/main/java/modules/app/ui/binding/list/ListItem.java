/*
 * Module-level list item pairing a layout id with its data object.
 */
package modules.app.ui.binding.list;

import shared.app.uikit.binder.adapter.BindingItem;

public class ListItem extends BindingItem {
    public ListItem(int layoutId, Object data) {
        super(layoutId, data);
    }
}
