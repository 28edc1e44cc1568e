/*
 * Subclasses implement onBind. bind is the entry point and may be called again with a new view
 * model.
 */
package lib.core.ui.binder;

import androidx.databinding.ViewDataBinding;

/** Binds a view model to a page binding; what onBind registers lives in its Disposer. */
public abstract class BaseBinder<VM, B extends ViewDataBinding> {
    protected final Disposer disposer = new Disposer();

    @SuppressWarnings("unchecked")
    public void bind(VM viewModel, ViewDataBinding binding) {
        // Disposing first drops the registrations of the previous bind, so a rebind leaves no
        // stale observers.
        disposer.dispose();
        onBind(disposer, viewModel, (B) binding);
    }

    protected abstract void onBind(Disposer disposer, VM viewModel, B binding);
}
