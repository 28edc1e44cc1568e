/*
 * Splits ItemBinder's callbacks into two optional hooks: initBinding runs when a binding is
 * created, and bind receives a BinderPool wrapper made fresh for each bind.
 */
package app.core.uikit.binder;

import androidx.databinding.ViewDataBinding;

import shared.app.uikit.binder.BindingViewHolder;
import shared.app.uikit.binder.ItemBinder;

public abstract class ViewBinder<M, B extends ViewDataBinding> extends ItemBinder<M, B> {
    @Override
    protected void onCreate(B binding) {
        initBinding(binding);
    }

    @Override
    protected void bind(BindingViewHolder viewHolder, M model, B binding) {
        bind(new BinderPool(viewHolder), model, binding);
    }

    protected void bind(BinderPool pool, M model, B binding) {
    }

    protected void initBinding(B binding) {
    }
}
