package lib.app.recycler.binding.item;

/** A list row: its layout and its data. */
public class BindingItem {
    public final int layoutId;
    public final Object data;

    public BindingItem(int layoutId, Object data) {
        this.layoutId = layoutId;
        this.data = data;
    }
}
