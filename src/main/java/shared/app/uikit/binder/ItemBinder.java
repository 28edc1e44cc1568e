package shared.app.uikit.binder;

import androidx.databinding.ViewDataBinding;

/**
 * 列表条目绑定器: onCreate 每个视图一次, bind 每次绑定数据
 */
public abstract class ItemBinder<D, B extends ViewDataBinding> {

    protected void onCreate(B binding) {
    }

    public final void createView(B binding) {
        onCreate(binding);
    }

    public final void bindView(BindingViewHolder viewHolder, D data, B binding) {
        bind(viewHolder, data, binding);
    }

    protected void bind(BindingViewHolder viewHolder, D data, B binding) {
    }
}
