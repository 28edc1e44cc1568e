package modules.app.kit.binding.recycler;

/** A row: its layout (the view type) and the data its binder gets. */
public class ItemModel {
    public final int layoutId;
    public final Object data;

    public ItemModel(int layoutId, Object data) {
        this.layoutId = layoutId;
        this.data = data;
    }
}
