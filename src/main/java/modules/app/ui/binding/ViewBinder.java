/*
 * Adapts ItemBinder so subclasses bind with the row's view holder serving as their BindingScope;
 * onBind does nothing unless overridden.
 */
package modules.app.ui.binding;

import androidx.databinding.ViewDataBinding;

import shared.app.uikit.binder.BindingViewHolder;
import shared.app.uikit.binder.ItemBinder;

/**
 * 绑定在行的作用域里进行, 行重新绑定或 dispose 时释放
 */
public abstract class ViewBinder<D, B extends ViewDataBinding> extends ItemBinder<D, B> {

    protected void onBind(BindingScope scope, D data, B binding) {
    }

    @Override
    protected void bind(BindingViewHolder viewHolder, D data, B binding) {
        onBind(viewHolder, data, binding);
    }
}
