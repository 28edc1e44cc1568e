/*
 * A list item holding a layout id and its data, both passed unchanged to the library class.
 */
package app.ui.list.adapter;

public class ListItem extends lib.common.widgets.binding.list.ListItem {
    public ListItem(int layoutId, Object data) {
        super(layoutId, data);
    }
}
