package lib.app.recycler.binding;

import androidx.databinding.ViewDataBinding;

import modules.app.ui.binding.BindingScope;

/** Binds one list item's data to its binding; the scope is disposed when the row is rebound. */
public abstract class ItemBinder<T, B extends ViewDataBinding> {

    protected abstract void bind(BindingScope scope, T data, B binding);

    @SuppressWarnings("unchecked")
    public final void bindItem(BindingScope scope, Object data, ViewDataBinding binding) {
        bind(scope, (T) data, (B) binding);
    }
}
