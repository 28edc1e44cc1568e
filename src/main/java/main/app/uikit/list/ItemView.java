/*
 * Renames ItemBinder's hooks: onCreate calls setUpView for each created view, and the final bind
 * calls bindItem, passing the view holder as the ItemsManager. Both hooks do nothing by default.
 */
package main.app.uikit.list;

import androidx.databinding.ViewDataBinding;

import shared.app.uikit.binder.BindingViewHolder;
import shared.app.uikit.binder.ItemBinder;

public abstract class ItemView<D, B extends ViewDataBinding> extends ItemBinder<D, B> {

    protected void setUpView(B binding) {
    }

    protected void bindItem(ItemsManager itemsManager, D data, B binding) {
    }

    @Override
    protected void onCreate(B binding) {
        setUpView(binding);
    }

    @Override
    protected final void bind(BindingViewHolder viewHolder, D data, B binding) {
        bindItem(viewHolder, data, binding);
    }
}
