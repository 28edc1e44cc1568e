/*
 * Bridges ItemBinder to subclasses: each bind wraps the holder in a new DataBindingViewHolder and
 * passes the item and binding to onBindItem.
 */
package app.core.widget.recycler;

import androidx.databinding.ViewDataBinding;

import shared.app.uikit.binder.BindingViewHolder;
import shared.app.uikit.binder.ItemBinder;

public abstract class DataBindingItemBinder<M, B extends ViewDataBinding> extends ItemBinder<M, B> {
    @Override
    protected void bind(BindingViewHolder viewHolder, M item, B binding) {
        onBindItem(new DataBindingViewHolder(viewHolder), item, binding);
    }

    protected abstract void onBindItem(DataBindingViewHolder holder, M item, B binding);
}
