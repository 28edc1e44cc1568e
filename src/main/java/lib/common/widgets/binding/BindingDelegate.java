/*
 * Typed base for row binders: subclasses implement onBind, which receives a scope, the data and
 * the binding.
 */
package lib.common.widgets.binding;

import androidx.databinding.ViewDataBinding;

public abstract class BindingDelegate<T, B extends ViewDataBinding> implements RowBinder {
    protected abstract void onBind(BindingCycle cycle, T data, B binding);

    /**
     * Each call makes a fresh cycle and returns it, so the caller holds and disposes it; bindRow
     * reuses the adapter's row scope instead.
     */
    public BindingCycle bind(T data, B binding) {
        BindingCycle cycle = new BindingCycle();
        onBind(cycle, data, binding);
        return cycle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindRow(BindingCycle scope, Object data, ViewDataBinding binding) {
        // These casts are unchecked, so data or a binding of the wrong type fails with
        // ClassCastException once the subclass's onBind is entered.
        onBind(scope, (T) data, (B) binding);
    }
}
