/*
 * Adapts typed binders to RowBinder: each row bind gets its own BindingContext, and that context's
 * dispose is tied to the caller's scope.
 */
package app.base.ui.binder;

import androidx.databinding.ViewDataBinding;

import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.RowBinder;

public abstract class ViewBinder<T, B extends ViewDataBinding> implements RowBinder {
    protected abstract void bind(BindingContext context, T data, B binding);

    public BindingContext apply(T data, B binding) {
        BindingContext context = new BindingContext();
        bind(context, data, binding);
        return context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindRow(BindingCycle scope, Object data, ViewDataBinding binding) {
        // The casts are unchecked, so the data and binding registered for a layout must match T
        // and B.
        scope.onDispose(apply((T) data, (B) binding)::dispose);
    }
}
