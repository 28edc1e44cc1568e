package lib.core.ui.binder.recycler;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;
import lib.app.recycler.binding.ItemBinder;
import lib.app.recycler.binding.item.BindingItem;
import modules.app.ui.binding.BindingScope;

/** Rows inflated by data binding from each item's layout and bound by the binder registered for it. */
public class BindingRecyclerAdapter extends RecyclerView.Adapter<BindingRecyclerAdapter.Holder>
        implements YQGridLayoutManager.BinderSource {
    private final SparseArray<ItemBinder<?, ?>> binders = new SparseArray<>();
    private List<BindingItem> items = new ArrayList<>();

    public void register(int layoutId, ItemBinder<?, ?> binder) {
        binders.put(layoutId, binder);
    }

    public void setItems(List<BindingItem> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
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
    public Object getBinderAt(int position) {
        return binders.get(getItemViewType(position));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BindingItem item = items.get(position);
        holder.scope.dispose();
        binders.get(item.layoutId).bindItem(holder.scope, item.data, holder.binding);
        holder.binding.executePendingBindings();
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        holder.scope.dispose();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        final BindingScope scope = new BindingScope();

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
