package modules.app.ui.binding;

import androidx.databinding.ViewDataBinding;

import java.util.Map;
import java.util.WeakHashMap;

import shared.app.uikit.binder.BindingViewHolder;
import shared.app.uikit.binder.ItemBinder;

/**
 * 每次绑定给一个新的 BindingScope, 重新绑定或 unbind 时释放上一个
 */
public abstract class ViewBinder<D, B extends ViewDataBinding> extends ItemBinder<D, B> {
    private final Map<ViewDataBinding, BindingScope> scopes = new WeakHashMap<>();

    protected void onBind(BindingScope scope, D data, B binding) {
    }

    @Override
    protected void bind(BindingViewHolder viewHolder, D data, B binding) {
        unbind(binding);
        BindingScope scope = new BindingScope();
        scopes.put(binding, scope);
        onBind(scope, data, binding);
    }

    public void unbind(B binding) {
        BindingScope old = scopes.remove(binding);
        if (old != null) old.dispose();
    }
}
