package shared.app.uikit.binder.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shared.app.uikit.binder.BindingViewHolder;
import shared.app.uikit.binder.ItemBinder;

/**
 * 按布局 id 找绑定器的列表适配器
 */
public class BindingAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private final SparseArray<ItemBinder> binders = new SparseArray<>();
    private List<? extends BindingItem> items = new ArrayList<>();

    public void register(int layoutId, ItemBinder binder) {
        binders.put(layoutId, binder);
    }

    public void setItems(List<? extends BindingItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public BindingItem getItem(int position) {
        return items.get(position);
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
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        binders.get(layoutId).createView(binding);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        BindingItem item = items.get(position);
        binders.get(item.layoutId).bindView(holder, item.data, holder.binding);
        holder.binding.executePendingBindings();
    }
}
