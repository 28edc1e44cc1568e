/*
 * Base for list row binders: bindRow, from RowBinder, casts the row's data and binding to the
 * subclass's types and calls its bind, then runs pending bindings at once so the row shows its
 * data before it is drawn.
 */
package lib.app.recycler.binding;

import androidx.databinding.ViewDataBinding;

import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.RowBinder;
import modules.app.ui.binding.BindingScope;

/** Binds one list item's data to its binding; the scope is disposed when the row is rebound. */
public abstract class ItemBinder<T, B extends ViewDataBinding> implements RowBinder {

    protected abstract void bind(BindingScope scope, T data, B binding);

    @SuppressWarnings("unchecked")
    public final void bindItem(BindingScope scope, Object data, ViewDataBinding binding) {
        // Unchecked casts: data or a binding of the wrong type fails with ClassCastException when
        // the subclass's bind is entered.
        bind(scope, (T) data, (B) binding);
    }

    @Override
    public void bindRow(BindingCycle scope, Object data, ViewDataBinding binding) {
        bindItem(scope, data, binding);
        binding.executePendingBindings();
    }
}
