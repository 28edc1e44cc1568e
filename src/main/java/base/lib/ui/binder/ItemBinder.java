package base.lib.ui.binder;

import androidx.databinding.ViewDataBinding;

import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.RowBinder;
import modules.app.ui.binding.BindingScope;

public abstract class ItemBinder<T, B extends ViewDataBinding> implements RowBinder {
    protected abstract void bind(BindingScope scope, T data, B binding);

    protected void onViewCreated(B binding) {
    }

    public BindingCycle bind(T data, B binding) {
        BindingCycle cycle = new BindingCycle();
        onViewCreated(binding);
        bind(cycle, data, binding);
        return cycle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRowCreated(ViewDataBinding binding) {
        onViewCreated((B) binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindRow(BindingCycle scope, Object data, ViewDataBinding binding) {
        bind(scope, (T) data, (B) binding);
    }
}
