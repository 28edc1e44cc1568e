/*
 * List item type, a layout id with its data, offered under this package's name.
 */
package shared.app.ui.binder.list;

public class ListItem extends lib.common.widgets.binding.list.ListItem {
    public ListItem(int layoutId, Object data) {
        super(layoutId, data);
    }
}
