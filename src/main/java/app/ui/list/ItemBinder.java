/*
 * Adapts RowBinder to a typed bind call: each bindRow creates a fresh BindingHelper, ties its
 * dispose to the row's scope, then casts the data and binding.
 */
package app.ui.list;

import androidx.databinding.ViewDataBinding;

import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.RowBinder;

public abstract class ItemBinder<T, B extends ViewDataBinding> implements RowBinder {
    protected abstract void bind(BindingHelper helper, T data, B binding);

    @SuppressWarnings("unchecked")
    @Override
    public void bindRow(BindingCycle scope, Object data, ViewDataBinding binding) {
        BindingHelper helper = new BindingHelper();
        scope.onDispose(helper::dispose);
        bind(helper, (T) data, (B) binding);
    }
}
