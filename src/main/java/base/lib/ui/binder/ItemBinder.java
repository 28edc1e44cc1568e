/*
 * Lets a caller bind one item outside a list: bind makes a new cycle, runs onViewCreated, then
 * calls bindItem with that cycle.
 */
package base.lib.ui.binder;

import androidx.databinding.ViewDataBinding;

import lib.common.widgets.binding.BindingCycle;

/**
 * The list item binder with a view-created hook and a stand-alone bind returning its scope.
 */
public abstract class ItemBinder<T, B extends ViewDataBinding> extends lib.app.recycler.binding.ItemBinder<T, B> {
    protected void onViewCreated(B binding) {
    }

    public BindingCycle bind(T data, B binding) {
        BindingCycle cycle = new BindingCycle();
        onViewCreated(binding);
        bindItem(cycle, data, binding);
        return cycle;
    }
}
