package shared.app.uikit.binder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import main.app.uikit.list.ItemsManager;

public class BindingViewHolder extends RecyclerView.ViewHolder implements ItemsManager {
    public final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
