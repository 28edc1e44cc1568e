/*
 * Mirrors each change of an ObservableList onto one RecyclerView adapter, so code can edit the
 * list and the rows follow. It runs only once it is added to the list as a change callback.
 */
package belmevo.app.uikit.widget.recycler;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

/** Passes an observable list's changes on to its adapter. */
public class RecyclerListCallback extends ObservableList.OnListChangedCallback<ObservableList<Object>> {
    private final RecyclerView.Adapter<?> adapter;

    public RecyclerListCallback(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(ObservableList<Object> sender) {
        // A change with no known range redraws every row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList<Object> sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(ObservableList<Object> sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(ObservableList<Object> sender, int fromPosition, int toPosition, int itemCount) {
        // A moved range is reported as a full refresh rather than as item-by-item move
        // notifications.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(ObservableList<Object> sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
