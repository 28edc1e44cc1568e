package modules.app.kit.binding.recycler;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import modules.app.kit.binding.BindingItem;
import modules.app.ui.binding.BindingScope;

/** Rows of registered layouts, each bound by the BindingItem registered for its layout. */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.Holder> {
    private final SparseArray<BindingItem> binders = new SparseArray<>();
    private final List<ItemModel> items = new ArrayList<>();

    static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        BindingScope scope = new BindingScope();

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void register(int layoutId, BindingItem binder) {
        binders.put(layoutId, binder);
    }

    public void setItems(List<ItemModel> list) {
        items.clear();
        items.addAll(list);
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
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        binders.get(viewType).onCreateView(binding);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.scope.dispose();
        holder.scope = new BindingScope();
        binders.get(getItemViewType(position)).bindRow(holder.scope, items.get(position).data, holder.binding);
    }
}
