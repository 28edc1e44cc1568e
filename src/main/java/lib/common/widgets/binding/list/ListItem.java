/*
 * The layout id doubles as the adapter's view type and as the key for choosing the row's binder.
 */
package lib.common.widgets.binding.list;

/**
 * One row of a list or pager: its layout and its data.
 */
public class ListItem {
    public final int layoutId;
    public final Object data;

    public ListItem(int layoutId, Object data) {
        this.layoutId = layoutId;
        this.data = data;
    }
}
