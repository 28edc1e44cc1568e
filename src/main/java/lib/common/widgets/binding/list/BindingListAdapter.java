/*
 * Keeps a map from layout id to RowBinder and a flat list of rows. Each row's layout id is its
 * view type, so onCreateViewHolder inflates that layout and both hooks look up the same binder.
 * Binders must be registered with add before rows using their layout are bound; a row whose layout
 * has no binder is inflated but left unbound. Each Holder owns one BindingCycle for its whole
 * life, and that cycle is reused across rebinds.
 */
package lib.common.widgets.binding.list;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.RowBinder;

/**
 * RecyclerView adapter of bound rows: each row's layout is inflated with its binding, and the
 * binder registered for the layout binds the row's data in a scope disposed on rebind.
 */
public class BindingListAdapter extends RecyclerView.Adapter<BindingListAdapter.Holder> {
    private final SparseArray<RowBinder> binders = new SparseArray<>();
    private final List<ListItem> items = new ArrayList<>();

    protected void add(int layoutId, RowBinder binder) {
        // A second binder for the same layout replaces the first.
        binders.put(layoutId, binder);
    }

    protected void replace(List<? extends ListItem> newItems) {
        // Null leaves the list empty. Every replacement redraws all rows, since no diff is
        // computed.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    protected RowBinder binderAt(int position) {
        // Null when no binder is registered for that row's layout.
        return binders.get(getItemViewType(position));
    }

    public List<ListItem> getItems() {
        // Returns the adapter's own list, not a copy.
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).layoutId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        RowBinder binder = binders.get(viewType);
        if (binder != null) {
            binder.onRowCreated(binding);
        }
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Clears what the previous row bound into this recycled holder, so old observers don't
        // keep writing into a view that now shows other data.
        holder.scope.dispose();
        ListItem item = items.get(position);
        RowBinder binder = binders.get(item.layoutId);
        if (binder != null) {
            binder.bindRow(holder.scope, item.data, holder.binding);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;
        public final BindingCycle scope = new BindingCycle();

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
