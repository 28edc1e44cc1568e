/*
 * Template for binding a view model: bind creates a fresh scope on each call, lets the subclass
 * fill it in onBind, and returns it for the caller to keep.
 */
package shared.app.ui.binder;

import androidx.databinding.ViewDataBinding;

import modules.app.ui.binding.BindingScope;

public abstract class ViewModelBinder<VM, B extends ViewDataBinding> {
    protected abstract void onBind(BindingScope scope, VM viewModel, B binding);

    public BindingScope bind(VM viewModel, B binding) {
        BindingScope scope = new BindingScope();
        onBind(scope, viewModel, binding);
        return scope;
    }
}
