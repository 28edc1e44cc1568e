/*
 * Ties a view model to a data binding: bind runs setupView, then bindEvents with an EventManager.
 * Subclasses override either hook; both do nothing by default.
 */
package lib.app.mvvm.binder;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * Binds a page's view model to its binding: setupView once, then bindEvents.
 */
public abstract class ViewBinder<VM extends MVVMViewModel, B extends ViewDataBinding> {
    public void bind(VM viewModel, B binding) {
        setupView(binding);
        // The view model's getLifecycle serves as the LifecycleOwner, so events follow the view
        // model's lifecycle.
        bindEvents(new EventManager(viewModel::getLifecycle), viewModel, binding);
    }

    protected void bindEvents(EventManager events, VM viewModel, B binding) {
    }

    protected void setupView(B binding) {
    }
}
