package base.lib.ui.binder;

import androidx.databinding.ViewDataBinding;

import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.RowBinder;

/**
 * The list item binder with a view-created hook and a stand-alone bind returning its scope.
 */
public abstract class ItemBinder<T, B extends ViewDataBinding> extends lib.app.recycler.binding.ItemBinder<T, B> implements RowBinder {
    protected void onViewCreated(B binding) {
    }

    public BindingCycle bind(T data, B binding) {
        BindingCycle cycle = new BindingCycle();
        onViewCreated(binding);
        bindItem(cycle, data, binding);
        return cycle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRowCreated(ViewDataBinding binding) {
        onViewCreated((B) binding);
    }

    @Override
    public void bindRow(BindingCycle scope, Object data, ViewDataBinding binding) {
        bindItem(scope, data, binding);
    }
}
