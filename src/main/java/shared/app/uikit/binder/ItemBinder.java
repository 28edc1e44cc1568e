/*
 * Adapts a typed binder to RowBinder: each row gets its own holder, and the holder's dispose is
 * tied to the row's scope.
 */
package shared.app.uikit.binder;

import androidx.databinding.ViewDataBinding;

import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.RowBinder;

public abstract class ItemBinder<T, B extends ViewDataBinding> implements RowBinder {
    protected abstract void bind(BindingViewHolder holder, T data, B binding);

    protected void onCreate(B binding) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRowCreated(ViewDataBinding binding) {
        // Unchecked cast: a binder registered for the wrong layout fails when onCreate receives
        // the binding.
        onCreate((B) binding);
    }

    public BindingViewHolder attach(T data, B binding) {
        BindingViewHolder holder = new BindingViewHolder();
        bind(holder, data, binding);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindRow(BindingCycle scope, Object data, ViewDataBinding binding) {
        // The holder's dispose is handed to the scope through onDispose, so the holder made by
        // attach lives only as long as the row's scope.
        scope.onDispose(attach((T) data, (B) binding)::dispose);
    }
}
