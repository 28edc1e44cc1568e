/*
 * Base for classes that attach a view model to a data binding. Subclasses must supply onBind and
 * may override onInitView.
 */
package core.app.kit.mvvm;

import androidx.databinding.ViewDataBinding;

import modules.app.ui.binding.BindingScope;

/** Binds a view model to a page binding: onInitView once, then onBind with the page's scope. */
public abstract class ViewModelBinder<VM, B extends ViewDataBinding> {
    public void bind(VM viewModel, B binding) {
        onInitView(binding);
        // A fresh BindingScope is created on every bind call and is not kept.
        onBind(new BindingScope(), viewModel, binding);
    }

    protected abstract void onBind(BindingScope scope, VM viewModel, B binding);

    protected void onInitView(B binding) {
    }
}
